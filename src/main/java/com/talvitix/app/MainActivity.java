package com.talvitix.app;

import com.getcapacitor.BridgeActivity;

/**
 * Native bridge host.
 *
 * Capacitor's BridgeActivity already provides the full webview lifecycle.
 */
public class MainActivity extends BridgeActivity {}
