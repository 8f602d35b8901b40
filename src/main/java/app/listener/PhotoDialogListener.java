/*
 * Callback through which a photo-choice dialog reports the picture source the user picked.
 */
package app.listener;

/**
 * The two choices of PhotoDialog. Cancel is not reported.
 */
public interface PhotoDialogListener {
    void onTakePhoto();
    void onChooseFromAlbum();
}
