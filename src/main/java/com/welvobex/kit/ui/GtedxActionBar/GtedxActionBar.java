/*
 * Builds a title bar whose children are chosen by a bit mask of FUNCTION_* flags. The constructor
 * first creates all seven child views, then reads XML attributes for the background, mask, texts
 * and images, and setFunction attaches only the children whose bits are set. The children and the
 * bar itself share one click handler. It maps the clicked view back to its flag and passes that
 * flag to an optional listener. For the left button and the left text with back icon, it also
 * finishes the hosting Activity unless the listener returns false. Texts and images can be set at
 * any time, even on children that are not attached.
 */
package com.welvobex.kit.ui.GtedxActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvobex.kit.R;
import com.welvobex.kit.utils.UtilWin;

public class GtedxActionBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Title size in sp, applied with COMPLEX_UNIT_SP in createView; defaultTextSize below is used
     * the same way for the side texts.
     */
    private int defaultTitleTextSize = 18;
    private int defaultTextSize = 17;
    private int defaultTextColor = Color.parseColor("#333333");
    /**
     * Used as the press colour of the left texts, but as the resting colour of the right text,
     * which RightTextView inverts.
     */
    private int pressedTextColor = Color.parseColor("#2691F9");

    private TextView mTitleTextView;
    private ImageView mLeftButton;
    private TextView mLeftTextIcon;
    private TextView mLeftTextView;
    private ImageView mRightButton;
    private TextView mRightTextView;
    private ImageView mTitleButton;
    /**
     * Bit mask of the FUNCTION_* flags currently attached; it starts at 0, meaning no children,
     * and only setFunction changes it.
     */
    private int currentFunction = 0;

/******************************************标题*******************************************************/

    /**
     * 标题
     */
    public static final int FUNCTION_TEXT_TITLE = 0x0004;

    /**
     * 左边图标
     */
    public static final int FUNCTION_BUTTON_LEFT = 0x0008;


    /**
     * 右边图标
     */
    public static final int FUNCTION_BUTTON_RIGHT = 0x0010;

    /************************************标题图标****************************************************/
    /**
     * 标题
     */
    public static final int FUNCTION_BUTTON_TITLE = 0x0020;

    /**
     * 左边文字
     */
    public static final int FUNCTION_TEXT_LEFT = 0x0001;


    /**
     * 右边文字
     */
    public static final int FUNCTION_TEXT_RIGHT = 0x0002;
    /***********************************左边图标文字*******************************************************************/
    /**
     * 左边图标+文字*
     */
    public static final int FUNCTION_TEXT_LEFT_ICON = 0x0040;


    public GtedxActionBar(Context context) {
        this(context, null);
    }

    public GtedxActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * createView must run before setFunction and the setters, because they all dereference the
     * child view fields it fills.
     */
    public GtedxActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GtedxActionBar);
        Drawable background_all = typedArray.getDrawable(R.styleable.GtedxActionBar_background_all);
        // With no background_all attribute, the bar falls back to a solid light grey
        // ColorDrawable.
        if (background_all == null) {
            background_all = new ColorDrawable(Color.parseColor("#FFF8F8F8"));
        }
        setBackground(background_all);
        // currentFunction is still 0 here. If the attribute is absent or 0, setFunction adds no
        // children.
        int function = typedArray.getInt(R.styleable.GtedxActionBar_function, currentFunction);
        setFunction(context, function);
        // The setters run whether or not their child was attached, and a missing attribute yields
        // null, which leaves that child's text empty.
        setTitleText(typedArray.getString(R.styleable.GtedxActionBar_text_title));
        setLeftText(typedArray.getString(R.styleable.GtedxActionBar_text_left));
        // The back icon is attached to mLeftTextIcon on every construction, even when the
        // text_left_icon attribute is absent.
        setLeftTextWithBackIcon(typedArray.getString(R.styleable.GtedxActionBar_text_left_icon));
        setRightText(typedArray.getString(R.styleable.GtedxActionBar_text_right));
        setLeftBackground(typedArray.getDrawable(R.styleable.GtedxActionBar_background_left));
        setRightBackground(typedArray.getDrawable(R.styleable.GtedxActionBar_background_right));
        setTitleBackground(typedArray.getDrawable(R.styleable.GtedxActionBar_background_title));
        typedArray.recycle();
    }



    /**
     * Every child is created here exactly once; later mask changes only detach and re-attach these
     * same instances, so text and images set earlier survive.
     */
    private void createView(Context context) {
        mTitleButton = new ImageView(context);
        mTitleButton.setOnClickListener(this);

        mLeftButton = new ImageView(context);
        mLeftButton.setScaleType(ImageView.ScaleType.CENTER);
        mLeftButton.setOnClickListener(this);

        mRightButton = new ImageView(context);
        mRightButton.setScaleType(ImageView.ScaleType.CENTER);
        mRightButton.setOnClickListener(this);

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTitleTextSize);
        mTitleTextView.setTextColor(defaultTextColor);
        mTitleTextView.setSingleLine();
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The title is capped at half the screen width and forced to one line, so longer titles
        // are cut with an ellipsis at the end.
        mTitleTextView.setMaxWidth(UtilWin.getScreenWidth(context) / 2);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setOnClickListener(this);

        // LeftTextView switches to the press colour while touched; see its onTouchEvent.
        mLeftTextView = new LeftTextView(context);
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
        mLeftTextView.setTextColor(defaultTextColor);
        mLeftTextView.setGravity(Gravity.CENTER);
        mLeftTextView.setOnClickListener(this);

        mLeftTextIcon = new LeftTextView(context);
        mLeftTextIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
        mLeftTextIcon.setTextColor(defaultTextColor);
        mLeftTextIcon.setGravity(Gravity.CENTER);
        mLeftTextIcon.setOnClickListener(this);

        mRightTextView = new RightTextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
        // The right text rests in the blue press colour; RightTextView swaps to the dark default
        // while it is pressed.
        mRightTextView.setTextColor(pressedTextColor);
        mRightTextView.setGravity(Gravity.CENTER);
        mRightTextView.setOnClickListener(this);

        // Taps on the bar's empty area also reach onClick, where they match no child, stay -1 and
        // are ignored.
        setOnClickListener(this);
    }


    /**
     * Does nothing when the mask is unchanged; otherwise it rebuilds the children from the new
     * mask. For example, 0x0004|0x0008|0x0010 = 0x001C attaches the title text, the left button
     * and the right button. Children are added in the order below, so where two share a place
     * (title text and title image, or the two left texts), the later one draws on top.
     */
    public void setFunction(Context context, int function) {
        if (currentFunction != function) {
            currentFunction = function;
            // All children are detached first, so flags missing from the new mask drop their
            // views.
            removeAllViews();
/************************************标题*************************************************/
            if (isAddFunction(FUNCTION_TEXT_TITLE)) {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                addView(mTitleTextView, rp);
            }
/*******************************标题栏左边***************************************************/
            if (isAddFunction(FUNCTION_TEXT_LEFT)) {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                // A 10dp margin, converted to pixels, keeps the left text off the bar's edge; the
                // right text gets the same margin on its side.
                rp.leftMargin = UtilWin.dp2px(context, 10);
                addView(mLeftTextView, rp);
            }
/*****************************************标题栏左边********带图标**********************************/
            if (isAddFunction(FUNCTION_TEXT_LEFT_ICON)) {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                rp.leftMargin = UtilWin.dp2px(context, 10);
                addView(mLeftTextIcon, rp);
            }
/*******************************标题右边***************************************************/
            if (isAddFunction(FUNCTION_TEXT_RIGHT)) {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rp.rightMargin = UtilWin.dp2px(context, 10);
                rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                addView(mRightTextView, rp);
            }
/**************************************标题*************************************************/
            if (isAddFunction(FUNCTION_BUTTON_TITLE)) {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                addView(mTitleButton, rp);
            }

/**************************************标题栏左边********带图标*************************************************/
            if (isAddFunction(FUNCTION_BUTTON_LEFT)) {
                // The left and right image buttons are fixed 44dp squares, centred vertically;
                // CENTER scale type keeps their images unscaled inside.
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(UtilWin.dp2px(context, 44), UtilWin.dp2px(context, 44));
                rp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                rp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                addView(mLeftButton, rp);
            }
/**************************************标题栏右边********带图标*************************************************/
            if (isAddFunction(FUNCTION_BUTTON_RIGHT)) {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(UtilWin.dp2px(context, 44), UtilWin.dp2px(context, 44));
                rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                rp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                addView(mRightButton, rp);
            }
        }
    }

    public void setTitleText(CharSequence titleString) {
        mTitleTextView.setText(titleString);
    }

    /**
     * The resource id is resolved to a string here, then handled as plain text.
     */
    public void setTitleText(int resId) {
        setTitleText(getResources().getString(resId));
    }

    public void setTitleTextColor(int titleTextColor) {
        mTitleTextView.setTextColor(titleTextColor);
    }

    public void setLeftText(String titleString) {
        mLeftTextView.setText(titleString);
    }

    /**
     * The back icon is reloaded on every call. Its bounds are set by hand to 8x16dp because
     * setCompoundDrawables uses the drawable's existing bounds. A 10dp gap separates icon and
     * text.
     */
    public void setLeftTextWithBackIcon(String titleString) {
        mLeftTextIcon.setText(titleString);
        Drawable leftIcon = getResources().getDrawable(R.drawable.selector_ic_back);
        leftIcon.setBounds(0, 0, UtilWin.dp2px(getContext(), 8), UtilWin.dp2px(getContext(), 16));
        mLeftTextIcon.setCompoundDrawables(leftIcon, null, null, null);
        mLeftTextIcon.setCompoundDrawablePadding(UtilWin.dp2px(getContext(), 10));
    }

    public void setLeftText(int resId) {
        setLeftText(getResources().getString(resId));
    }

    public void setRightText(String titleString) {
        mRightTextView.setText(titleString);
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    public void setLeftBackground(Drawable background) {
        mLeftButton.setImageDrawable(background);
    }

    public void setRightBackground(Drawable background) {
        mRightButton.setImageDrawable(background);
    }

    public void setTitleBackground(Drawable background) {
        mTitleButton.setImageDrawable(background);
    }

    @Override
    public void setBackground(Drawable background) {
        // Routes through setBackgroundDrawable; the constructor reaches it via setBackground.
        super.setBackgroundDrawable(background);
    }

    /**
     * True only when every bit of the argument is set in the mask. With mask 0x001C, 0x0008 gives
     * 0x0008 and returns true, while 0x0001 gives 0 and returns false. An argument of 0 always
     * returns true.
     */
    public boolean isAddFunction(int function) {
        return (currentFunction & function) == function;
    }

    @Override
    public void onClick(View v) {
        // -1 marks a view that is not one of the children, such as the bar itself.
        int clickView = -1;
        if (v == mLeftButton) {
            clickView = FUNCTION_BUTTON_LEFT;
        } else if (v == mLeftTextView) {
            clickView = FUNCTION_TEXT_LEFT;
        } else if (v == mRightButton) {
            clickView = FUNCTION_BUTTON_RIGHT;
        } else if (v == mRightTextView) {
            clickView = FUNCTION_TEXT_RIGHT;
        } else if (v == mTitleButton) {
            clickView = FUNCTION_BUTTON_TITLE;
        } else if (v == mTitleTextView) {
            clickView = FUNCTION_TEXT_TITLE;
        } else if (v == mLeftTextIcon) {
            clickView = FUNCTION_TEXT_LEFT_ICON;
        }
        // Only flags present in the current mask are reported, so clicks on unlisted views stop
        // here.
        if (isAddFunction(clickView) && clickView != -1) {
            // Defaults to true, so without a listener the back actions still finish the Activity.
            boolean ok = true;
            if (onActionBarClickListerner != null)
                ok = onActionBarClickListerner.onActionBarClickListener(clickView);
            // Only the left image button and the left text with back icon act as back actions; a
            // listener returning false keeps the Activity open.
            if (ok && (clickView == FUNCTION_BUTTON_LEFT || clickView == FUNCTION_TEXT_LEFT_ICON)) {
                Context context = getContext();
                // When the view's context is not an Activity, for example a wrapper context,
                // nothing is finished.
                if (context instanceof Activity)
                    ((Activity) context).finish();
            }
        }
    }

    /**
     * Null until set; with no listener, clicks still run the default back behaviour.
     */
    private OnActionBarClickListerner onActionBarClickListerner;

    public void setOnActionBarClickListerner(OnActionBarClickListerner onActionBarClickListerner) {
        this.onActionBarClickListerner = onActionBarClickListerner;
    }

    /**
     * Receives the FUNCTION_* flag of the clicked child; the boolean it returns decides whether
     * back actions go on to finish the Activity.
     */
    public static interface OnActionBarClickListerner {
        public boolean onActionBarClickListener(int clickView);
    }

    /**
     * Shows the press colour from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, then restores the
     * default. It returns the superclass result, so normal click handling still fires.
     */
    private class LeftTextView extends TextView {

        public LeftTextView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTextColor(pressedTextColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setTextColor(defaultTextColor);
                    break;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * 右边的
     */
    private class RightTextView extends TextView {

        public RightTextView(Context context) {
            super(context);
        }

        /**
         * The inverse of LeftTextView: dark while pressed, back to the blue resting colour on
         * release or cancel, while the superclass still handles the click.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTextColor(defaultTextColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setTextColor(pressedTextColor);
                    break;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Exposes the right image button itself, so callers can change it directly, whether or not its
     * flag is in the mask.
     */
    public ImageView getmRightButton() {
        return mRightButton;
    }
}
