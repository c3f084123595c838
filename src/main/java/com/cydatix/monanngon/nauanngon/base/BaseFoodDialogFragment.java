package com.cydatix.monanngon.nauanngon.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs.
 */
public abstract class BaseFoodDialogFragment extends DialogFragment {
}
