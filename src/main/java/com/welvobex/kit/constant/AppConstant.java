/*
 * String constants for keys and values used across the app: the app-id key with a mutable app-id
 * value that is empty until assigned, the two payment type names, and PayPal parameter keys with
 * one currency code.
 */
package com.welvobex.kit.constant;

public class AppConstant {
    public static final String GTEDX_APP_ID_KEY = "APP_ID";
    public static String GTEDX_APP_ID = "";
    public static class PayType {
        public static final String PAYPAL = "paypal";
        public static final String PAYPAL_CREDIT_CARD = "paypal_credit_card";
    }
    public static class PayPal {
        public static final String PAYPAL_APP_ID = "app_id";
        public static final String PAYPAL_GOODS_PRICE = "goods_price";
        public static final String PAYPAL_GOODS_NAME = "goods_name";
        public static final String PAYPAL_CURRENCY = "goods_currency";
        public static final String PAYPAL_ORDER_ID = "order_id";
        public static final String PAYPAL_PAYTYPE = "paytype";
        public static class PayPalCurrency{
            public static final String PAYPAL_USD = "USD";//美元
        }
    }
}
