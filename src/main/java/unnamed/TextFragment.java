/*
 * Builds the tool's view from an edit box, a font list and two buttons, which share one cache of
 * faces and the selected index. Every face comes from typeface(), which loads each font file at
 * most once and keeps it in typefaces, indexed like fontFileNames. A row tap sets selectedFont and
 * the edit box's face together, so done builds the sticker in the face the user sees. Both buttons
 * end in close().
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.activity.EditActivity;

/**
 * Text tool: the user types a text and picks a font (each name shown in its own face); done adds
 * the text to EditActivity.stickerView as a sticker. An empty text adds none. Cancel and done
 * close the fragment as SymbolFragment does.
 */
public class TextFragment extends BaseFragment {

    public EditText textEdit;
    public ListView fontList;
    /**
     * There is one slot per font name, and its length is fixed when the fragment is built, so
     * fontFileNames must not grow later.
     */
    public Typeface[] typefaces = new Typeface[TumblrImageUrls.fontFileNames.length];
    /**
     * Index into fontFileNames; the first font is used until a row is tapped.
     */
    public int selectedFont = 0;

    public TextFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.text_fragment, container, false);

        textEdit = v.findViewById(R.id.text_edit);
        fontList = v.findViewById(R.id.text_font_list);

        textEdit.setTypeface(typeface(selectedFont));

        fontList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, TumblrImageUrls.fontFileNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1's root is a TextView, so the cast holds; rows are recycled,
                // so the face is set on every call.
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setTypeface(typeface(position));
                return item;
            }
        });
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedFont = position;
                textEdit.setTypeface(typeface(position));
            }
        });

        v.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        v.findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textEdit.getText().toString();
                // Only the empty string is skipped; text of just spaces is still added.
                if (!text.isEmpty()) {
                    EditActivity.stickerView.addSticker(new TextSticker(text, typeface(selectedFont)));
                }
                close();
            }
        });

        return v;
    }

    /** The face of fontFileNames[position], loaded from the assets on first use. */
    public Typeface typeface(int position) {
        // The asset is read on the first request for this position and cached after that;
        // getActivity() must be attached here.
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(getActivity().getAssets(), TumblrImageUrls.fontFileNames[position]);
        }
        return typefaces[position];
    }

    /** Same steps as SymbolFragment's cancel button. */
    public void close() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(TextFragment.this);
        transaction.commit();
        // commit only schedules the removal; the shared layout stops taking clicks right away.
        EditActivity.filterFragmentLayout.setClickable(false);
    }
}
