package form;

/** The page-label form: marks its fields valid or not and shows a preview of the labels. */
public interface PageLabelForm {
    void setFromPageValid(boolean valid);

    void setToPageValid(boolean valid);

    void setStartNumberValid(boolean valid);

    void setPreview(String preview);
}
