package core;

/** Stand-in for the consent library's form exception: a message and an error code. */
public final class FormException extends Exception {
    public final int code;

    public FormException(String message, int code) {
        super(message);
        this.code = code;
    }

    public final FormError toError() {
        return new FormError(code, getMessage());
    }
}
