package core;

/** Stand-in for the consent library's page bridge: ties the web view to its form. */
public final class FormBridge {
    public final FormController controller;

    public FormBridge(FormController controller) {
        this.controller = controller;
    }
}
