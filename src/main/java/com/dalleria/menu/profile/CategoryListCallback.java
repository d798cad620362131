package com.dalleria.menu.profile;

/**
 * Adds synced categories to the open dialog's list. Every other outcome leaves the list as it was.
 */
class CategoryListCallback implements dk.taltaren.f.h {
    final CategoryPickerDialog dialog;

    CategoryListCallback(CategoryPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a() {
        // Do nothing
    }

    @Override
    public void a(int result) {
        // Do nothing
    }

    public void onCategoriesLoaded(dk.taltaren.d.a_2 result) {
        dialog.adapter.addCategories(result);
        dialog.adapter.notifyDataSetChanged();
    }

    @Override
    public void a(Object result) {
        // The cast is unchecked, so any other result type throws ClassCastException.
        onCategoriesLoaded((dk.taltaren.d.a_2) result);
    }

    @Override
    public void b(int result) {
        // Do nothing
    }
}
