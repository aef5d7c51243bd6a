package app.constants;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated.
 */
public final class Constants {

    // not instantiable
    private Constants(){}
}
