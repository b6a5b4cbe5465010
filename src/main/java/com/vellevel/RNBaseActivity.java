/*
 * Base for React Native activities that supplies VellevelPackage as the only package, in an
 * immutable one-element list, so its native modules are available to subclasses.
 */
package com.vellevel;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.vellevel.module.VellevelPackage;

import java.util.Collections;
import java.util.List;

public abstract class RNBaseActivity extends ReactActivity {
    @Override
    protected List<ReactPackage> getPackages() {
        return Collections.<ReactPackage>singletonList(new VellevelPackage());
    }
}
