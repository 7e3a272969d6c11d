package core;

/** Stand-in for the consent library's web view factory: the bridge and the web settings. */
public final class WebViewFactory {
    public final FormProvider bridgeProvider;
    public final Object configProvider;

    public WebViewFactory(ConsentRegistry registry, FormController controller) {
        this.bridgeProvider = () -> new FormBridge(controller);
        this.configProvider = new ConfigProvider(registry.context);
    }
}
