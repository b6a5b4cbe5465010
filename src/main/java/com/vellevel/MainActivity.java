/*
 * Hosts the React Native component registered under the name VelleVel.
 */
package com.vellevel;

public class MainActivity extends RNBaseActivity {
    @Override
    protected String getMainComponentName() {
        return "VelleVel";
    }
}
