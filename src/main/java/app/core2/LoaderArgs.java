package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

import ads.webview.RequestPair;

/** What an AdLoader3 is built from: its context, executor and the services it hands its requests to. */
public class LoaderArgs {
    public Context appContext;
    public Executor executor;
    public DeepLinkHandler networkClient;
    public AdConfig scheduler;
    public RequestPair eventSink;
    public EventQueue clock;
    public FrameSender cacheManager;
    public Logger3 config;
    public ResultHandler2 pool;
}
