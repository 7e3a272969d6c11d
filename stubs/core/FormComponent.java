package core;

/**
 * Stand-in for the consent library's form component: `controllerProvider` provides the
 * form's controller.
 */
public final class FormComponent {
    public final FormProvider controllerProvider;

    public FormComponent(ConsentRegistry registry, FormData data) {
        this.controllerProvider = () -> new FormController(registry, data);
    }
}
