/*
 * show packs the colour into the fragment's arguments and adds the dialog under TAG. onCreateView
 * reads the colour back, tints and focuses the input, and wires Done, which closes the dialog
 * before reporting.
 */
package obrator.com.starexpress.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import obrator.com.starexpress.R;

/**
 * Text tool of the image editor: asks for one line of text, shown in the editor's current
 * colour. Done hands a non-empty text to the host activity, which implements TextEditor.
 */
public class TextEditorDialogFragment extends DialogFragment {

    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
    private static final String EXTRA_COLOR_CODE = "extra_color_code";

    /**
     * Every activity that opens this dialog must implement this, since Done casts getActivity() to
     * it.
     */
    public interface TextEditor {
        void onDone(String inputText, int colorCode);
    }

    /**
     * The colour goes in arguments rather than a field, so it survives the fragment manager
     * recreating the fragment.
     */
    public static void show(@NonNull AppCompatActivity activity, int colorCode) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_editor_dialog, container, false);
        // Relies on show having set the arguments; a fragment created any other way has none here.
        final int colorCode = getArguments().getInt(EXTRA_COLOR_CODE);
        final EditText et_text_editor = (EditText) view.findViewById(R.id.et_text_editor);
        et_text_editor.setTextColor(colorCode);
        et_text_editor.requestFocus();
        Button btn_text_editor_done = (Button) view.findViewById(R.id.btn_text_editor_done);
        btn_text_editor_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so text of only spaces counts as empty and is
                // discarded.
                String inputText = et_text_editor.getText().toString().trim();
                // Dismissed first, so the dialog closes even when nothing is reported.
                dismiss();
                if (!inputText.isEmpty()) {
                    ((TextEditor) getActivity()).onDone(inputText, colorCode);
                }
            }
        });
        return view;
    }
}
