package core;

/** Stand-in for the consent library's lazy providers. */
public interface FormProvider {
    Object get();
}
