package com.soldebex.pdf.widget.preset.signature;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

/**
 * The signature presets' view model: e holds the list of saved signatures.
 */
public class e_2 extends ViewModel {

    public final e0_2 e = new e0_2();
}
