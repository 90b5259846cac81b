/*
 * Asynchronous loader typed to yield a List of ItemModel. Its constructor takes a PrenatalFragment
 * but stores nothing.
 */
package app.prenatal.ui;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;

import app.prenatal.ItemModel;

import java.util.List;

import loader.AsyncLoader;

public class PrenatalDataLoader extends AsyncLoader<List<ItemModel>> {

    public PrenatalDataLoader(PrenatalFragment homeFragment) {
    }

}
