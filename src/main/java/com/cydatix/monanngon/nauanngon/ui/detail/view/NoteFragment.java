/*
 * Edits and stores a free-text note for one post. initData loads the stored post by its id and
 * fills the text box. save copies the text into food and writes it with insertFood, and it runs
 * both from the save button and in onDestroy, so leaving the screen also saves the note.
 */
package com.cydatix.monanngon.nauanngon.ui.detail.view;

import android.view.View;
import android.widget.Toast;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.common.foodutil.KeyboardUtils;
import com.cydatix.monanngon.nauanngon.databinding.FragmentNoteBinding;
import com.cydatix.monanngon.nauanngon.model.Post;

public class NoteFragment extends BaseFoodFragment<FragmentNoteBinding> {

    /**
     * Set by NoteActivity before the fragment is shown; both initData and save rely on it.
     */
    public Post food;

    @Override
    public void initData() {
        getBinding().tvTitle.setText(food.getTitle());
        // The lookup uses the numeric id turned into a string, so id 42 becomes "42". The detail
        // screen uses uuid keys instead.
        Post fromDB = FoodApplication.getAppDatabase().foodDao().getPost(String.valueOf(food.getId()));
        getBinding().edtNote.setText(fromDB.getNote());
    }

    @Override
    public void initView() {

    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_note;
    }

    @Override
    public void setClickListener() {
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        getBinding().btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void setObserver() {

    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden and then the note is saved, so this path also shows the
        // confirmation toast.
        KeyboardUtils.hideSoftInput(mActivity);
        save();
        super.onDestroy();
    }

    private void save() {
        // The whole post, now carrying the note text, is written through insertFood.
        food.setNote(getBinding().edtNote.getText().toString());
        FoodApplication.getAppDatabase().foodDao().insertFood(food);
        Toast.makeText(mActivity, "Đã lưu ghi chú", Toast.LENGTH_SHORT).show();
    }

}
