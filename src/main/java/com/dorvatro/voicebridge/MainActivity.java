/*
 * Adds nothing to BridgeActivity, so every Capacitor bridge behavior is inherited unchanged.
 */
package com.dorvatro.voicebridge;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
