package siclo.com.ezphotopicker.api.models;

/** Stand-in for the ezphotopicker picker options (not served here). */
public class EZPhotoPickConfig {
    public PhotoSource photoSource;
    public int exportingSize;
    public boolean isAllowMultipleSelect;
}
