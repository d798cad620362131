/*
 * Forwards each AsyncTask stage to an abstract hook: work runs on the background thread with
 * string parameters, while onProgress and onResult run on the UI thread; subclasses must also
 * implement onPreExecute and onCancelled.
 */
package dk.taltaren.tasks;

import android.os.AsyncTask;

public abstract class StringTask extends AsyncTask<String, Void, Integer> {

    @Override
    protected abstract void onPreExecute();

    protected abstract Integer work(String... params);

    protected abstract void onProgress(Void... progress);

    @Override
    protected abstract void onCancelled();

    protected abstract void onResult(Integer result);

    @Override
    protected Integer doInBackground(String... params) {
        return work(params);
    }

    @Override
    protected void onProgressUpdate(Void... progress) {
        onProgress(progress);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onResult(result);
    }

}
