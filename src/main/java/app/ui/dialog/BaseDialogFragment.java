package app.ui.dialog;

import android.support.v4.app.DialogFragment;

/** The support DialogFragment the module's dialogs derive from. */
public class BaseDialogFragment extends DialogFragment {
}
