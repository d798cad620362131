/*
 * Receives the result of the category sync that CategoryPickerDialog starts, and adds the loaded
 * categories to that dialog's adapter. The finish, no-connection and error notices are ignored, so
 * on failure the list keeps the categories it was built with.
 */
package com.dalleria.menu.profile;

class CategoryListCallback implements dk.taltaren.tasks.ResultListener {
    final CategoryPickerDialog dialog;

    CategoryListCallback(CategoryPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void finish() {
        // Do nothing
    }

    @Override
    public void noConnection(int result) {
        // Do nothing
    }

    public void onCategoriesLoaded(dk.taltaren.lists.ExpiringArrayList result) {
        // Adding the categories and then notifying makes the open list redraw with the new
        // entries.
        dialog.adapter.addCategories(result);
        dialog.adapter.notifyDataSetChanged();
    }

    @Override
    public void success(Object result) {
        // The cast expects the task to report an ExpiringArrayList; any other type throws
        // ClassCastException here.
        onCategoriesLoaded((dk.taltaren.lists.ExpiringArrayList) result);
    }

    @Override
    public void error(int result) {
        // Do nothing
    }
}
