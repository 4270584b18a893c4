package signature.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.model.h_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

import java.io.File;
import java.util.ArrayList;

import app.bookmark.AnnotFragment;
import app.listeners.AnnotationToolListener;
import drawing.SignatureView;

/**
 * The signature dialog: a signature is drawn on the pad (signatureView) or typed (signatureHint is
 * the field typed in, signatureTextView shows the text in the signature's font); the toolbar's
 * create item (SignatureMenuListener) makes it a signature file for annotToolListener, kept among
 * the saved signatures when saveCheckBox is checked. Three style buttons hold a colour, thickness
 * and font each; a second tap on the selected one edits its style.
 */
public class SignatureDialog extends DialogFragment {
    /** The font a typed signature starts in (a cursive system font; Helvetica where it is missing). */
    static final String DEFAULT_FONT = "/system/fonts/DancingScript-Regular.ttf";
    static final int[] DEFAULT_COLORS = {0xFF000000, 0xFF1565C0, 0xFFC62828};

    public ToolManager toolManager;
    public AnnotationToolListener annotToolListener;
    /** Told when the dialog goes away (a pick or a cancel). */
    public Runnable onDismissed;
    public CheckBox saveCheckBox;
    public TextView signatureTextView;
    public EditText signatureHint;
    public SignatureView signatureView;
    public View textLayout;
    public View selectedStyleButton;
    public ImageButton[] styleButtons;
    public final ArrayList<c_2> styleColors = new ArrayList<>();
    public h_2 annotFont = new h_2(new File(DEFAULT_FONT));
    public int strokeColor = DEFAULT_COLORS[0];
    public float strokeThickness = 2;
    public boolean textSignature;
    public boolean styleLocked;
    public boolean signatureDrawn;
    /** The saved signatures (tap one to place it) and the layout holding them, hidden when there are none. */
    public adapters.SignatureAdapter adapter;
    public View selectionLayout;
    public final selection.SelectionHelper savedSelection = new selection.SelectionHelper();
    /** The saved signatures' selection mode (a long press starts it), null when none is shown. */
    public com.soldebex.pdf.utils.d2_2 savedActionMode;
    /** Picks an image to sign with (onImagePicked). */
    public final androidx.activity.result.ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), this::onImagePicked);

    public static SignatureDialog newInstance(ToolManager toolManager, AnnotationToolListener listener) {
        SignatureDialog dialog = new SignatureDialog();
        dialog.toolManager = toolManager;
        dialog.annotToolListener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_signature, container, false);
        Toolbar toolbar = view.findViewById(R.id.signature_toolbar);
        toolbar.inflateMenu(R.menu.controls_signature);
        toolbar.setOnMenuItemClickListener(new SignatureMenuListener(this));
        signatureView = view.findViewById(R.id.signature_view);
        signatureView.onDrawn = () -> setSignatureDrawn(true);
        textLayout = view.findViewById(R.id.signature_text_layout);
        signatureTextView = view.findViewById(R.id.signature_text);
        signatureHint = view.findViewById(R.id.signature_input);
        signatureHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                signatureTextView.setText(s.toString());
                setSignatureDrawn(s.length() > 0);
            }
        });
        saveCheckBox = view.findViewById(R.id.signature_save);
        saveCheckBox.setChecked(Tool.getToolPreferences(view.getContext()).getBoolean("signature_save", true));
        view.findViewById(R.id.signature_mode).setOnClickListener(v -> setTextSignature(!textSignature));
        view.findViewById(R.id.signature_clear).setOnClickListener(new ToolbarClickListener(this, 0));
        view.findViewById(R.id.signature_from_image).setOnClickListener(new ToolbarClickListener(this, 1));
        styleButtons = new ImageButton[]{view.findViewById(R.id.signature_style_1), view.findViewById(R.id.signature_style_2),
                view.findViewById(R.id.signature_style_3)};
        if (styleColors.isEmpty()) {
            for (int color : DEFAULT_COLORS) {
                c_2 style = new c_2();
                style.f = color;
                style.a = 2;
                style.w = annotFont;
                styleColors.add(style);
            }
        }
        for (int i = 0; i < styleButtons.length; i++) {
            styleButtons[i].setOnClickListener(new ToolbarClickListener(this, 2 + i));
            applyButtonStyle(styleButtons[i], R.drawable.layer_floating_sig_style_bg, styleColors.get(i).f, false);
        }
        applyStyle(styleButtons[0]);
        selectionLayout = view.findViewById(R.id.signature_saved_layout);
        com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView list = view.findViewById(R.id.signature_saved_list);
        list.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(view.getContext(), 2));
        adapter = new adapters.SignatureAdapter(view.getContext());
        adapter.selection = savedSelection;
        list.setAdapter(adapter);
        selectionLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        app.widget.ItemClickHelper clicks = new app.widget.ItemClickHelper();
        clicks.attachToRecyclerView(list);
        clicks.onItemClickListener = (recyclerView, itemView, position, id) -> {
            if (savedActionMode != null) {
                savedSelection.setItemChecked(position, !savedSelection.isItemChecked(position));
                adapter.notifyItemChanged(position);
                savedActionMode.b.b(savedActionMode);
            } else if (annotToolListener != null) {
                annotToolListener.onSignatureCreated(adapter.files.get(position).getPath(), true);
            }
        };
        clicks.onItemLongClickListener = (recyclerView, itemView, position, id) -> {
            if (savedActionMode != null) {
                return false;
            }
            savedSelection.setItemChecked(position, true);
            adapter.notifyItemChanged(position);
            savedActionMode = new com.soldebex.pdf.utils.d2_2(itemView.getContext(), view.findViewById(R.id.signature_saved_toolbar));
            savedActionMode.c(new signatures.SignatureSelectionCallback(this));
            return true;
        };
        return view;
    }

    /** Switches between typing and drawing the signature. */
    public void setTextSignature(boolean text) {
        textSignature = text;
        textLayout.setVisibility(text ? View.VISIBLE : View.GONE);
        signatureView.setVisibility(text ? View.GONE : View.VISIBLE);
        applyStyle((ImageButton) selectedStyleButton);
    }

    public boolean isTextSignature() {
        return textSignature;
    }

    public boolean isStyleLocked() {
        return styleLocked;
    }

    public void setSignatureDrawn(boolean drawn) {
        signatureDrawn = drawn;
    }

    public ImageButton getStyleButton(int index) {
        return styleButtons[index];
    }

    /** The button shows the colour on the background drawable, framed when selected. */
    public void applyButtonStyle(ImageButton button, int backgroundRes, int color, boolean selected) {
        Drawable background = androidx.core.content.ContextCompat.getDrawable(button.getContext(), backgroundRes).mutate();
        background.setTint(color);
        button.setBackground(background);
        button.setSelected(selected);
        button.setAlpha(selected ? 1f : 0.5f);
    }

    /** Selects the style of button: its colour, thickness and font go to the pad and the typed text. */
    public void applyStyle(ImageButton button) {
        for (int i = 0; i < styleButtons.length; i++) {
            applyButtonStyle(styleButtons[i], R.drawable.layer_floating_sig_style_bg, styleColors.get(i).f, styleButtons[i] == button);
        }
        selectedStyleButton = button;
        c_2 style = styleColors.get(java.util.Arrays.asList(styleButtons).indexOf(button));
        strokeColor = style.f;
        strokeThickness = style.a;
        signatureView.setColor(strokeColor);
        signatureView.setStrokeWidth(strokeThickness);
        signatureTextView.setTextColor(strokeColor);
        signatureHint.setTextColor(strokeColor);
        if (style.w != null && style.w.c.isFile()) {
            annotFont = style.w;
            signatureTextView.setTypeface(Typeface.createFromFile(style.w.c));
        }
    }

    /** Opens the style dialog on the style at index (its changes go to the pad at once); when it closes, the style is taken (StyleDismissListener). */
    public static void handleStyleClick(SignatureDialog dialog, View view, int index) {
        AnnotFragment styleDialog = new AnnotFragment();
        styleDialog.setAnnotStyle(dialog.styleColors.get(index));
        styleDialog.listener = new AnnotStyleChangeListener(dialog);
        styleDialog.show(dialog.getChildFragmentManager(), "signature_style");
        dialog.getChildFragmentManager().executePendingTransactions();
        StyleDismissListener taken = new StyleDismissListener(dialog, styleDialog, index);
        styleDialog.requireDialog().setOnDismissListener(d -> {
            styleDialog.onDismiss(d);
            taken.onDismiss(d);
        });
    }

    /** The typed text is centred again after its font changed. */
    public void resetFloatingViewPos() {
        signatureTextView.setTranslationX(0);
        signatureTextView.setTranslationY(0);
    }

    /** Whether new signatures are kept among the saved ones, remembered for the next time. */
    public static void saveSignatureSettings(Context context, boolean save) {
        Tool.getToolPreferences(context).edit().putBoolean("signature_save", save).apply();
    }

    /** The picked image becomes a signature file (one page showing it) for annotToolListener. */
    void onImagePicked(android.net.Uri uri) {
        if (uri == null || annotToolListener == null) {
            return;
        }
        Context context = requireContext();
        String path = com.google.android.gms.internal.ads.i6_2.h(context);
        File image = new File(context.getCacheDir(), "signature_image");
        com.soldebex.pdf.PDFDoc doc = new com.soldebex.pdf.PDFDoc();
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            java.nio.file.Files.copy(in, image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            com.soldebex.pdf.Convert.ToPdf(doc.w, image.getPath());
            doc.d0(path, 0);
        } catch (Exception e) {
            com.soldebex.pdf.utils.f_2.f(e);
            return;
        } finally {
            doc.close();
            image.delete();
        }
        annotToolListener.onSignatureCreated(path, saveCheckBox.isChecked());
    }

    public void L0() {
        dismiss();
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
