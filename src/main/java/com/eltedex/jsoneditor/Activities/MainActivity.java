/*
 * Holds one JSON tree and lets the user browse and edit it. A document arrives from a picked Uri,
 * a downloaded file or pasted text, and each route that succeeds ends in setRoot, which resets
 * path to the new root. path is the shared state: current() is its last node, showNode binds the
 * list to that node's items, and refresh renumbers them and rewrites the header. Each edit changes
 * current().items and then calls changed, which clears the caches along path before refreshing.
 * Saving, sharing and the text view always write path.get(0), the root.
 */
package com.eltedex.jsoneditor.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonWriter;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.Adapters.Base.RVAdapter;
import com.eltedex.jsoneditor.Adapters.JsonAdapter;
import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.AppSettings;
import com.eltedex.jsoneditor.Async.DownloadAsync;
import com.eltedex.jsoneditor.Async.LoadJsonAsync;
import com.eltedex.jsoneditor.Async.SaveJsonAsync;
import com.eltedex.jsoneditor.Dialogs.ConsentDialog;
import com.eltedex.jsoneditor.Dialogs.EditTextDialog;
import com.eltedex.jsoneditor.Dialogs.EditUrlTextDialog;
import com.eltedex.jsoneditor.Dialogs.JValueDialog;
import com.eltedex.jsoneditor.Dialogs.JsonTextDialog;
import com.eltedex.jsoneditor.Dialogs.ListViewDialog;
import com.eltedex.jsoneditor.Dialogs.SaveDialog;
import com.eltedex.jsoneditor.Dialogs.WebViewDialog;
import com.eltedex.jsoneditor.Listeners.HidingScrollListener;
import com.eltedex.jsoneditor.Objects.Base.JBase;
import com.eltedex.jsoneditor.Objects.JArray;
import com.eltedex.jsoneditor.Objects.JObject;
import com.eltedex.jsoneditor.Objects.JValue;
import com.eltedex.jsoneditor.Objects.SaveOptions;
import com.eltedex.jsoneditor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's start. Opens a JSON document (file, URL or text), lists the items of the node the user
 * is in, and joins the dialogs that edit, save, share and show it.
 */
public class MainActivity extends AppCompatActivity implements RVAdapter.OnAction<JBase> {
    /**
     * Request code of the file picker, matched in onActivityResult.
     */
    private static final int REQUEST_OPEN_FILE = 1;
    /**
     * Request code of the storage-read permission request, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_PERMISSION = 2;

    /**
     * Views filled by ButterKnife.bind in onCreate; none of them may be used before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.progressBar)
    ProgressBar progress_bar;
    @BindView(R.id.text_element_active)
    TextView text_element_active;
    @BindView(R.id.text_element_path)
    TextView text_element_path;
    @BindView(R.id.text_filename)
    TextView text_filename;
    @BindView(R.id.text_json_type)
    TextView text_json_type;
    @BindView(R.id.image_level_up)
    ImageView image_level_up;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.action_clipboard_clear)
    View action_clipboard_clear;
    @BindView(R.id.action_clipboard_paste)
    View action_clipboard_paste;
    /**
     * Shown by onCopyClicked and hidden again by the clear button, which also sets clipboard to
     * null.
     */
    @BindView(R.id.layout_clipboard)
    View layout_clipboard;
    /**
     * Hidden by setRoot once a document has loaded.
     */
    @BindView(R.id.text_info)
    TextView text_info;
    @BindView(R.id.text_no_results)
    TextView text_no_results;
    /**
     * Shown by showMessage only while it has a non-empty message.
     */
    @BindView(R.id.text_user_message)
    TextView text_user_message;
    @BindView(R.id.ad_view_container)
    FrameLayout adContainer;

    /**
     * The nodes from the root down to the one whose items are listed; empty until a document is
     * loaded.
     */
    private final List<JBase> path = new ArrayList<>();
    /**
     * Rebuilt by showNode for each node entered; refresh calls notifyDataSetChanged on it, so
     * refresh must not run before the first showNode.
     */
    private JsonAdapter adapter;
    /**
     * A copy made by onCopyClicked; pasting adds a fresh clone of it each time, so this copy
     * itself never enters the tree and can be pasted again.
     */
    private JBase clipboard;
    /**
     * Kept so the post callback can read permissionDenied from the task that has just failed.
     */
    private LoadJsonAsync loadTask;
    /**
     * Loads again what failed for want of the read permission, once it is granted.
     */
    private Runnable retryLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // take its style; THEME holds a position in AppHelper.THEMES.
        setTheme(AppHelper.findTheme(AppSettings.getPref(this, AppSettings.THEME, AppSettings.THEME_DEFAULT)).id);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since it looks the bound views up in the layout just set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        image_level_up.setOnClickListener(v -> levelUp());
        fab_add.setOnClickListener(v -> onAddClicked());
        // The paste button goes through addNamed, so pasting into an object asks for a name only
        // when the copy has none.
        action_clipboard_paste.setOnClickListener(v -> addNamed(clipboard.cloneObject()));
        action_clipboard_clear.setOnClickListener(v -> {
            clipboard = null;
            layout_clipboard.setVisibility(View.GONE);
        });

        // Nothing loads before consent: the dialog is given loadLastDocument as its callback
        // instead of calling it here.
        if (AppSettings.getPref(this, AppSettings.CONSENT_GIVEN, false)) {
            loadLastDocument();
        } else {
            AppHelper.showDialog(this, new ConsentDialog(this::loadLastDocument));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here, so a change made on the settings screen counts on coming back.
        recycler_view.clearOnScrollListeners();
        // The old listener was just cleared, so each resume leaves at most one; with the setting
        // off none is added and the button no longer hides on scroll.
        if (AppSettings.getPref(this, AppSettings.HIDE_FAB_ON_SCROLL, AppSettings.HIDE_FAB_ON_SCROLL_DEFAULT)) {
            recycler_view.addOnScrollListener(new HidingScrollListener() {
                @Override
                public void onHide() {
                    fab_add.hide();
                }

                @Override
                public void onShow() {
                    fab_add.show();
                }
            });
        }
        // A scroll listener may have hidden the button before the activity left; it comes back
        // only when a document is open, since path is empty before any load.
        if (!path.isEmpty()) {
            fab_add.show();
        }
    }

    /**
     * Closes the drawer first, then acts on the chosen entry; returning true lets the navigation
     * view treat the entry as selected.
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_open_file:
                // Any MIME type with CATEGORY_OPENABLE asks for a document that can be opened as a
                // stream; the chosen Uri comes back in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_OPEN_FILE);
                break;
            case R.id.nav_open_url:
                // The dialog is offered the URLs loaded before, which download keeps newest first.
                AppHelper.showDialog(this, new EditUrlTextDialog(this, "", "URL of a JSON file", "Load",
                        AppSettings.getPref(this, AppSettings.PREVIOUS_URLS, new ArrayList<>()), this::download));
                break;
            case R.id.nav_open_text:
                AppHelper.showDialog(this, new JsonTextDialog(this, this::loadText));
                break;
            case R.id.nav_save:
                // Save and share use the same dialog and the same callback; save tells them apart
                // by saveOptions.type.
                AppHelper.showDialog(this, new SaveDialog(this, SaveDialog.Type.Save, this::save));
                break;
            case R.id.nav_share:
                AppHelper.showDialog(this, new SaveDialog(this, SaveDialog.Type.Share, this::save));
                break;
            case R.id.nav_view_text:
                try {
                    // Writes the whole document from the root, indented by three spaces, into a
                    // string that the web view dialog shows; a write error only shows its message.
                    StringWriter text = new StringWriter();
                    JsonWriter writer = new JsonWriter(text);
                    writer.setIndent("   ");
                    path.get(0).save(writer);
                    writer.close();
                    new WebViewDialog(this, text.toString()).show(getSupportFragmentManager(), "WebViewDialog");
                } catch (IOException e) {
                    showMessage(e.getMessage());
                }
                break;
            case R.id.nav_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives another result code or no data, and then nothing loads.
        if (requestCode == REQUEST_OPEN_FILE && resultCode == RESULT_OK && data != null) {
            loadUri(data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted answer retries; retryLoad was stored by the failed load just before it
        // asked, and a refusal leaves the error message already shown.
        if (requestCode == REQUEST_READ_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            retryLoad.run();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then climbs one level, and only at the root or with no
        // document leaves the app, asking first when ASK_TO_EXIT is set.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (path.size() > 1) {
            levelUp();
        } else if (AppSettings.getPref(this, AppSettings.ASK_TO_EXIT, AppSettings.ASK_TO_EXIT_DEFAULT)) {
            new AlertDialog.Builder(this, AppHelper.getDialogTheme(this))
                    .setMessage("Exit the app?")
                    .setPositiveButton("Exit", (dialog, which) -> finish())
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            finish();
        }
    }

    // region Loading

    /**
     * Reopens the last file or URI, else the last pasted text; nothing on a first run.
     */
    private void loadLastDocument() {
        // A stored Uri wins over stored text; a downloaded document is stored under neither key,
        // so it is not reopened.
        String uri = AppSettings.getPref(this, AppSettings.URI_LAST_LOADED, (String) null);
        String text = AppSettings.getPref(this, AppSettings.TEXT_LAST_LOADED, (String) null);
        if (!AppHelper.isNullOrEmpty(uri)) {
            loadUri(Uri.parse(uri));
        } else if (!AppHelper.isNullOrEmpty(text)) {
            loadText(text);
        }
    }

    private void loadUri(Uri uri) {
        // The Uri's last path segment becomes the title above the list; no filename is passed, so
        // load reads the Uri.
        load(uri, null, uri.getLastPathSegment());
    }

    /**
     * Loads the Uri, or the file when the Uri is null. A failure leaves the shown document as it
     * is.
     */
    private void load(Uri uri, String filename, String title) {
        loadTask = new LoadJsonAsync(this, uri, filename, new LoadJsonAsync.OnAction() {
            @Override
            public void pre() {
                progress_bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void post(JBase result, String errorMessage) {
                progress_bar.setVisibility(View.GONE);
                if (result != null) {
                    // Only a Uri is remembered for the next start; a file loaded by filename is
                    // not.
                    if (uri != null) {
                        AppSettings.savePref(MainActivity.this, AppSettings.URI_LAST_LOADED, uri.toString());
                    }
                    // setRoot replaces the shown document only on success, so a failed load keeps
                    // the old one on screen.
                    setRoot(result, title);
                    return;
                }
                showMessage(errorMessage);
                // When the read permission was missing, the same load is stored and the permission
                // is requested; onRequestPermissionsResult runs it once granted.
                if (loadTask.permissionDenied) {
                    retryLoad = () -> load(uri, filename, title);
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
                }
            }
        });
        loadTask.execute();
    }

    /**
     * Downloads the URL, then hands post's result to load as the filename, with the URL as the
     * title.
     */
    private void download(String url) {
        new DownloadAsync(this, new DownloadAsync.OnAction() {
            @Override
            public void pre() {
            }

            // DownloadAsync itself tells the user of a failure.
            @Override
            public void post(String result, String failureMessage) {
                if (result == null) {
                    return;
                }
                // A URL joins the front of the history only once, and a repeat keeps its old
                // place. Example: with [b, a], loading a again leaves [b, a]; loading c gives [c,
                // b, a].
                List<String> urls = AppSettings.getPref(MainActivity.this, AppSettings.PREVIOUS_URLS, new ArrayList<>());
                if (!urls.contains(url)) {
                    urls.add(0, url);
                    AppSettings.savePref(MainActivity.this, AppSettings.PREVIOUS_URLS, urls);
                }
                // Passing a null Uri makes load read the file and store no URI_LAST_LOADED.
                load(null, result, url);
            }
        }).execute(url);
    }

    private void loadText(String text) {
        // The text is stored only when it parses to an object or array; loadJson returns null for
        // anything else, such as a bare 42, and the shown document stays.
        JBase json = AppHelper.loadJson(this, new StringReader(text));
        if (json == null) {
            showMessage("Invalid JSON text.");
            return;
        }
        AppSettings.savePref(this, AppSettings.TEXT_LAST_LOADED, text);
        // Dropping the stored Uri makes loadLastDocument reopen this text next time, since a
        // stored Uri would win; a Uri opened later stores itself again.
        AppSettings.clearPref(this, AppSettings.URI_LAST_LOADED);
        setRoot(json, "Pasted text");
    }

    /**
     * Replaces the whole document: path is cut back to the new root, so no node of the old tree
     * stays reachable from the screen.
     */
    private void setRoot(JBase root, String title) {
        path.clear();
        path.add(root);
        text_filename.setText(title);
        text_info.setVisibility(View.GONE);
        // Enables the drawer group that acts on a loaded document.
        navigationView.getMenu().setGroupEnabled(R.id.group_document, true);
        fab_add.show();
        // Clears an error left by an earlier failed load.
        showMessage(null);
        showNode();
    }

    // endregion

    // region Saving

    /**
     * Writes the document; a share, or a save to location 1, then offers the file to other apps.
     */
    private void save(SaveOptions saveOptions) {
        // The callback runs once the write has ended; the sort refresh comes before the failure
        // check, so it runs whether or not the write succeeded.
        new SaveJsonAsync(this, path.get(0), saveOptions, (uri, file, failureMessage) -> {
            if (saveOptions.should_sort) {
                clearCaches(path.get(0));
                refresh();
            }
            if (failureMessage != null) {
                showMessage(failureMessage);
                return;
            }
            if (saveOptions.type == SaveDialog.Type.Save) {
                // Only a save reports the path; a share goes straight to the chooser.
                showMessage("Saved to " + file.getPath());
            }
            // A share, or a save with save_location_type 1, goes on to a chooser; the file is
            // offered as a content Uri from this app's FileProvider, with a read grant so the
            // receiving app can open it.
            if (saveOptions.type == SaveDialog.Type.Share || saveOptions.save_location_type == 1) {
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("application/json")
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share"));
            }
        }).execute();
    }

    /**
     * A sorted save reorders the document in place, so every summary is built anew.
     */
    private void clearCaches(JBase node) {
        node.clearCache();
        // Recurses depth first through every descendant, so the work grows with the whole tree,
        // not just the current node.
        for (JBase item : node.items) {
            clearCaches(item);
        }
    }

    // endregion

    // region Browsing

    private JBase current() {
        // path must not be empty: with no document loaded, get(-1) throws.
        return path.get(path.size() - 1);
    }

    private void showNode() {
        // A fresh adapter is built for each node entered, on that node's own items list, with this
        // activity receiving its row actions.
        adapter = new JsonAdapter(this, current().items, this);
        recycler_view.setAdapter(adapter);
        refresh();
    }

    private void levelUp() {
        // Drops the last node; callers keep at least one, as onBackPressed checks for more than
        // one and refresh makes the level-up icon visible only then.
        path.remove(path.size() - 1);
        showNode();
    }

    /**
     * Numbers the listed items, tells where the user is and redraws the list.
     */
    private void refresh() {
        JBase current = current();
        // array_index is rewritten on every refresh so labels such as #2 follow deletes, clones
        // and moves. Example: deleting the item at 0 of [a, b, c] renumbers b to 0 and c to 1.
        for (int i = 0; i < current.items.size(); i++) {
            current.items.get(i).array_index = i;
        }
        StringBuilder sb = new StringBuilder();
        // The path joins the labels from root to current, e.g. root / items / #2 for the third
        // entry of an array named items in the root object.
        for (JBase node : path) {
            if (sb.length() > 0) sb.append(" / ");
            sb.append(label(node));
        }
        text_element_path.setText(sb);
        text_element_active.setText(label(current));
        // Shows the name of the node's JType constant.
        text_json_type.setText(current.getJType().name());
        text_no_results.setVisibility(current.items.isEmpty() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the space of the icon, so the header does not shift at
        // the root.
        image_level_up.setVisibility(path.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        adapter.notifyDataSetChanged();
    }

    private String label(JBase node) {
        // An array item is labelled by its position; a node without a name, such as the root, is
        // labelled root.
        if (node.isArrayItem) {
            return "#" + node.array_index;
        }
        return AppHelper.isNullOrEmpty(node.name) ? "root" : node.name;
    }

    private void showMessage(String message) {
        // A null or empty message hides the line, which is how setRoot clears it.
        text_user_message.setText(message);
        text_user_message.setVisibility(AppHelper.isNullOrEmpty(message) ? View.GONE : View.VISIBLE);
    }

    // endregion

    // region Editing

    /**
     * After an edit the summaries of the current node and its ancestors are built anew.
     */
    private void changed() {
        for (JBase node : path) {
            node.clearCache();
        }
        refresh();
    }

    @Override
    public boolean onRowClicked(JBase item) {
        if (item instanceof JValue) {
            // A value opens its editor in place and the path stays as it is; the callback
            // refreshes once the value has changed.
            AppHelper.showDialog(this, new JValueDialog(this, (JValue) item, value -> changed()));
        } else {
            // An object or array is entered by pushing it onto path, so back or the level-up icon
            // returns to this node.
            path.add(item);
            showNode();
        }
        return true;
    }

    @Override
    public boolean onEditClicked(JBase item) {
        // The dialog starts from the present name; an empty answer is refused in askName and
        // leaves the name unchanged.
        askName(item.name, name -> {
            item.name = name;
            changed();
        });
        return true;
    }

    @Override
    public boolean onDeleteClicked(JBase item) {
        current().items.remove(item);
        changed();
        return true;
    }

    @Override
    public boolean onCloneClicked(JBase item) {
        List<JBase> items = current().items;
        // The clone goes right after the original: cloning b in [a, b, c] gives [a, b, b', c], and
        // refresh renumbers c to 3.
        items.add(items.indexOf(item) + 1, item.cloneObject());
        changed();
        return true;
    }

    @Override
    public boolean onMoveUpClicked(JBase item) {
        return move(item, -1);
    }

    @Override
    public boolean onMoveDownClicked(JBase item) {
        return move(item, 1);
    }

    /**
     * Swaps the item with its neighbour; nothing moves past either end.
     */
    private boolean move(JBase item, int offset) {
        // Example: moving the last of three items down gives 2 + 1 = 3, which is not below the
        // size 3, so nothing is swapped and changed is skipped.
        List<JBase> items = current().items;
        int index = items.indexOf(item);
        if (index + offset >= 0 && index + offset < items.size()) {
            Collections.swap(items, index, index + offset);
            changed();
        }
        return true;
    }

    @Override
    public boolean onCopyClicked(JBase item) {
        // Copying replaces any earlier clipboard item and shows the paste and clear controls.
        clipboard = item.cloneObject();
        layout_clipboard.setVisibility(View.VISIBLE);
        return true;
    }

    private void onAddClicked() {
        // Positions map to 0 Value, 1 Object, 2 Array.
        AppHelper.showDialog(this, new ListViewDialog(this, Arrays.asList("Value", "Object", "Array"), position -> {
            if (position == 0) {
                JValue value = new JValue();
                // A new value is marked by where it will go before its dialog opens, and it goes
                // straight to add, so no name is asked for here.
                value.isArrayItem = current() instanceof JArray;
                AppHelper.showDialog(this, new JValueDialog(this, value, this::add));
            } else {
                // Objects and arrays start without a name, so inside an object addNamed asks for
                // one before adding.
                addNamed(position == 1 ? new JObject() : new JArray());
            }
        }));
    }

    /**
     * Adds the item; one without a name gets one first, unless it goes into an array.
     */
    private void addNamed(JBase item) {
        // A pasted item that already has a name keeps it: pasting one named id into an object adds
        // it as id without a prompt.
        if (current() instanceof JArray || !AppHelper.isNullOrEmpty(item.name)) {
            add(item);
        } else {
            askName(null, name -> {
                item.name = name;
                add(item);
            });
        }
    }

    private void add(JBase item) {
        // isArrayItem follows where the item lands, so an object member pasted into an array is
        // labelled by its position.
        item.isArrayItem = current() instanceof JArray;
        current().items.add(item);
        changed();
    }

    private void askName(String name, EditTextDialog.OnAction onAction) {
        // An empty name is refused with a toast and onAction is not called, so nothing is added or
        // renamed.
        AppHelper.showDialog(this, new EditTextDialog(this, EditTextDialog.Type.Text, name, "Name", "Save", text -> {
            if (AppHelper.isNullOrEmpty(text)) {
                Toast.makeText(this, "Name can't be empty", Toast.LENGTH_LONG).show();
            } else {
                onAction.onSave(text);
            }
        }));
    }

    // endregion
}
