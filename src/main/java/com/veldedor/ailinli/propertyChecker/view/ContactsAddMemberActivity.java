/*
 * Shows a letter-grouped list of contacts and lets the user pick one to return to the calling
 * screen. onCreate binds the views and starts the first load through ContactPresenter. It also
 * wires up the side bar, row clicks and the search box. The loaded page arrives in
 * onContactsLoaded, which gives each contact an initial letter, sorts the list, marks the group
 * headers and refills the static contacts list that the adapter displays. Typing in the search box
 * runs a name search through the presenter, and tapping ok returns the selected contact as the
 * "obj" extra with result code 1.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.wavesidebar.WaveSideBar;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.propertyChecker.presenter.ContactPresenter;
import com.veldedor.ailinli.propertyChecker.view2.ContactView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.model.ContactItem;
import com.veldedor.ailinli.utils.LetterComparator;
import com.veldedor.ailinli.utils.PinyinUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsAddMemberActivity extends BaseActivity implements ContactView {
    /**
     * Static, so it outlives the activity instance. The adapter is built on this exact list
     * object, so its contents are replaced in place and the field is never reassigned; onDestroy
     * empties it.
     */
    public static ArrayList<ContactItem> contacts = new ArrayList<ContactItem>();
    @BindView(R.id.activity_member_list_rv)
    RecyclerView list;
    @BindView(R.id.activity_member_list_sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.comy)
    TextView comy;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.search_input)
    LinearLayout search_input;
    ContactPresenter presenter;
    ContactAdapter adapter;
    /**
     * The single selected contact, or null when nothing is selected.
     */
    private ContactItem selectedItem;
    /**
     * Row of the most recent click; used to refresh the previously selected row when another one
     * is chosen.
     */
    private int selectedPosition;

    @Override
    public void onContactsLoaded(Response<ResponsePage<ContactItem>> response) {
        // On failure or missing data, only the response message is toasted and the shown list
        // stays as it was.
        if (response.getSuccess() && response.getData() != null) {
            List<ContactItem> entities = response.getData().getEntities();
            if (entities != null && entities.size() > 0) {
                // Every loaded contact starts unselected, so stale flags from the server objects
                // don't show as ticks.
                for (int i = 0; i < entities.size(); i++)
                    entities.get(i).setSelect(false);
                // assignLetters drops contacts whose pinyin is blank, so this list can be shorter
                // than entities.
                List<ContactItem> contacts = assignLetters(entities);
                Collections.sort(contacts, new LetterComparator());
                // Header flags assume equal letters are adjacent after the sort: the first row
                // always shows its letter, and each later row shows it only when it differs from
                // the row above; e.g. letters A, A, B give true, false, true.
                for (int i = 0; i < contacts.size(); i++) {
                    if (i == 0) {
                        contacts.get(i).setShowLetters(true);
                        continue;
                    }
                    String previousLetter = contacts.get(i - 1).getLetters();
                    String letter = contacts.get(i).getLetters();
                    if (letter.equals(previousLetter)) {
                        contacts.get(i).setShowLetters(false);
                    } else {
                        contacts.get(i).setShowLetters(true);
                    }
                }
                // Refill rather than reassign, because the adapter holds a reference to this list.
                this.contacts.clear();
                this.contacts.addAll(contacts);
                adapter.notifyDataSetChanged();
                count.setText("共" + this.contacts.size() + "人");

            } else {
                // An empty result clears the list and sets the count text to 0.
                contacts.clear();
                adapter.notifyDataSetChanged();
                count.setText("共" + contacts.size() + "人");
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onResult2(String result) {

    }

    @Override
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view hasn't been created yet, and then
        // there is nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_member);
        ButterKnife.bind(this);
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            comy.setText(AppPrefs.getInstance(this).getCommunityItem().getName());
        } else {
            // No community is stored, so a toast names a frame taken from the current stack trace
            // instead of setting the community name.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null"
                    , Thread.currentThread().getStackTrace()[2].getClassName()
                    , Thread.currentThread().getStackTrace()[2].getMethodName()
                    , "entitiesBean")
                    , this);
        }
        presenter = new ContactPresenter(this, this);
        presenter.loadContacts(AppPrefs.getInstance(this).getToken(), 1, 1000, 1, AppPrefs.getInstance(this).getAccType());
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Only the first character of the touched letter is matched; if no row starts with
                // it, findPositionByLetter returns -1 and the list doesn't scroll.
                char l = letter.charAt(0);
                int position = findPositionByLetter(l);
                if (position != -1) {
                    list.smoothScrollToPosition(position);
                }
            }
        });
        adapter = new ContactAdapter(R.layout.members_contacts_list_item, contacts);
        list.setAdapter(adapter);
        adapter.bindToRecyclerView(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                // Single-choice toggle: tapping the selected row clears the selection, and tapping
                // another row selects it, clears the old one and refreshes both rows.
                if (contacts.get(position).getSelect()) {//已经选中
                    contacts.get(position).setSelect(false);
                    selectedItem = null;
                    adapter.notifyItemChanged(position);
                } else {//未选中
                    contacts.get(position).setSelect(true);
                    if (selectedItem != null) {
                        //把之前选中的状态清除
                        selectedItem.setSelect(false);
                        adapter.notifyItemChanged(selectedPosition);
                    }
                    selectedItem = contacts.get(position);
                    adapter.notifyItemChanged(position);
                }
                selectedPosition = position;

                // The label always reflects selectedItem after the toggle, and shows a bare prefix
                // when nothing is selected.
                if (selectedItem != null) {
                    select.setText("已选择：" + selectedItem.getName());
                } else {
                    select.setText("已选择：");
                }
                hideKeyboard();

            }
        });

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                }
                // Returning false leaves the event unconsumed, so the default handling for the
                // editor action still runs.
                return false;
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs a new search with the full text on every change, including the empty string
                // written by the cancel button.
                presenter.loadContactsByName(AppPrefs.getInstance(ContactsAddMemberActivity.this).getToken()
                        , s.toString(), 1, 1000, 1, AppPrefs.getInstance(ContactsAddMemberActivity.this).getAccType());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptied because the static list would otherwise keep this screen's rows for the next
        // instance.
        contacts.clear();
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.ok, R.id.search, R.id.cancel, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // A selection is required; the caller reads result code 1 and the "obj" extra.
                if (selectedItem != null) {
                    Intent intent = new Intent();
                    intent.putExtra("obj", selectedItem);
                    setResult(1, intent);
                    finish();
                } else {
                    ToastHelper.showMessage("请选择派工人员", this);
                }
                break;
            case R.id.toolbar_all_img:
                hideKeyboard();
                finish();
                break;
            // Swaps the search button for the input row and focuses the input with the keyboard
            // up.
            case R.id.search:
                search.setVisibility(View.GONE);
                search_input.setVisibility(View.VISIBLE);
                showKeyboard(input);
                break;
            // Restores the search button; clearing the text also fires the text watcher.
            case R.id.cancel:
                search.setVisibility(View.VISIBLE);
                search_input.setVisibility(View.GONE);
                input.setText("");
                hideKeyboard();
                break;
        }
    }

    /**
     * The focus request comes first, so the soft keyboard has a focused editor to attach to.
     */
    public void showKeyboard(final EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns a new list holding the same contact objects, with their letters set in place. The
     * letter is the upper-cased first character of the name's pinyin when it is A–Z, otherwise
     * "#". E.g. "zhang" gives "Z" and "3x" gives "#". Names with blank pinyin are left out.
     */
    private ArrayList<ContactItem> assignLetters(List<ContactItem> source) {
        ArrayList<ContactItem> result = new ArrayList<ContactItem>();
        for (int i = 0; i < source.size(); i++) {
            ContactItem contact = source.get(i);
            String pinyin = PinyinUtils.getPinyin(source.get(i).getName());
            if (pinyin.trim().isEmpty()) {
                continue;
            }
            String letters = pinyin.substring(0, 1).toUpperCase();
            if (letters.matches("[A-Z]")) {// 是否是A-Z
                contact.setLetters(letters.toUpperCase());
            } else {
                contact.setLetters("#");
            }
            result.add(contact);
        }
        return result;
    }

    /**
     * Linear scan that returns the first row whose letter matches the character code l, or -1;
     * e.g. l = 'B' (66) finds the first contact whose letters are "B".
     */
    public int findPositionByLetter(int l) {
        int index = -1;
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getLetters().toUpperCase().charAt(0) == l) {
                index = i;
                break;
            }
        }
        return index;
    }
}
