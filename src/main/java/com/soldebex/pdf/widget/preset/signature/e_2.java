package com.soldebex.pdf.widget.preset.signature;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The signature presets' view model: e holds the list of saved signatures.
 */
public class e_2 extends ViewModel {

    public final MutableLiveData<Object> e = new MutableLiveData<Object>();
}
