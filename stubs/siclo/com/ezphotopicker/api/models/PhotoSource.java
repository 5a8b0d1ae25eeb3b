package siclo.com.ezphotopicker.api.models;

/** Stand-in for the ezphotopicker photo sources (not served here). */
public enum PhotoSource {
    GALLERY
}
