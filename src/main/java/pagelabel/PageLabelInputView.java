package pagelabel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.pdf.toolbar.ToolbarController;

import form.PageLabelForm;

/**
 * The page-label form, added to its parent: the page range (or all pages), the style, prefix and
 * start number, and a preview of the labels. Each change goes to the controller, which checks the
 * values and updates the preview.
 */
public class PageLabelInputView implements PageLabelForm {
    public final ToolbarController controller;
    public final CheckBox allPages;
    public final EditText fromPage;
    public final EditText toPage;
    public final Spinner style;
    public final EditText prefix;
    public final EditText startNumber;
    public final TextView preview;
    public PageLabelSettings settings;

    public PageLabelInputView(ViewGroup parent, ToolbarController controller) {
        this.controller = controller;
        Context context = parent.getContext();
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        allPages = new CheckBox(context);
        allPages.setId(R.id.page_label_all);
        allPages.setText(R.string.page_label_all);
        fromPage = field(context, R.id.page_label_from, R.string.page_label_from, true);
        toPage = field(context, R.id.page_label_to, R.string.page_label_to, true);
        style = new Spinner(context);
        style.setId(R.id.page_label_style);
        style.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, context.getResources().getStringArray(R.array.page_label_styles)));
        prefix = field(context, R.id.page_label_prefix, R.string.page_label_prefix, false);
        startNumber = field(context, R.id.page_label_start, R.string.page_label_start, true);
        preview = new TextView(context);
        preview.setId(R.id.page_label_preview);
        for (View view : new View[]{allPages, fromPage, toPage, style, prefix, startNumber, preview}) {
            form.addView(view);
        }
        parent.addView(form);
    }

    private static EditText field(Context context, int id, int hint, boolean number) {
        EditText field = new EditText(context);
        field.setId(id);
        field.setHint(hint);
        field.setSingleLine();
        if (number) {
            field.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        }
        return field;
    }

    /** Shows the settings, then passes every later change on to them. */
    public void setSettings(PageLabelSettings settings) {
        this.settings = settings;
        allPages.setChecked(settings.allPages);
        fromPage.setText(String.valueOf(settings.fromPage));
        toPage.setText(String.valueOf(settings.toPage));
        style.setSelection(settings.style - 1);
        prefix.setText(settings.prefix);
        startNumber.setText(String.valueOf(settings.startNumber));
        allPages.setOnCheckedChangeListener((button, checked) -> {
            settings.allPages = checked;
            controller.updateNavigationState();
        });
        TextWatcher range = watcher(() -> controller.applyPageRange(fromPage.getText().toString(), toPage.getText().toString()));
        fromPage.addTextChangedListener(range);
        toPage.addTextChangedListener(range);
        prefix.addTextChangedListener(watcher(() -> {
            settings.prefix = prefix.getText().toString();
            controller.updatePreview();
        }));
        startNumber.addTextChangedListener(watcher(() -> {
            try {
                settings.startNumber = Integer.parseInt(startNumber.getText().toString());
            } catch (NumberFormatException e) {
                settings.startNumber = 0;
            }
            controller.updatePreview();
            controller.updateNavigationState();
        }));
        style.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settings.style = position + 1;
                controller.updatePreview();
                controller.updateNavigationState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private static TextWatcher watcher(Runnable onChange) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChange.run();
            }
        };
    }

    @Override
    public void setFromPageValid(boolean valid) {
        fromPage.setError(valid ? null : fromPage.getContext().getString(R.string.page_label_invalid));
    }

    @Override
    public void setToPageValid(boolean valid) {
        toPage.setError(valid ? null : toPage.getContext().getString(R.string.page_label_invalid));
    }

    @Override
    public void setStartNumberValid(boolean valid) {
        startNumber.setError(valid ? null : startNumber.getContext().getString(R.string.page_label_invalid));
    }

    @Override
    public void setPreview(String text) {
        preview.setText(text);
    }
}
