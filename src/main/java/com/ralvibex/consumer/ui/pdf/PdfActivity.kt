/*
 * Displays a PDF fetched from the "url" extra, with the "name" extra as its title. An inner
 * AsyncTask opens the HTTP connection on a worker thread and hands back a buffered stream only for
 * a 200 response. Back on the main thread, a null result hides the progress spinner and shows an
 * error toast. Otherwise the stream is loaded into the PDF view from its first page, and the
 * spinner is hidden once loading finishes.
 */
package com.ralvibex.consumer.ui.pdf

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ralvibex.consumer.R
import com.ralvibex.consumer.databinding.ActivityPdfBinding
import com.ralvibex.consumer.ui.base.EatActivity
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class PdfActivity : EatActivity() {

    private lateinit var binding: ActivityPdfBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.title.text = intent.getStringExtra("name")
        // The url extra becomes params[0] in doInBackground; a null name just leaves the title
        // empty.
        PdfLoadTask().execute(intent.getStringExtra("url"))
    }

    private inner class PdfLoadTask : AsyncTask<String?, Void?, InputStream?>() {
        protected fun fetchStream(vararg params: String?): InputStream? {
            try {
                // Reading responseCode sends the request, so network failures surface here as an
                // IOException.
                val urlConnection = URL(params[0]).openConnection() as HttpURLConnection
                // Any status other than 200 returns null, which onPostExecute reports to the user.
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    return BufferedInputStream(urlConnection.inputStream)
                }
            } catch (e: MalformedURLException) {
                // Both caught exceptions end in a null result, which onPostExecute treats the same
                // as a non-200 response.
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        protected fun showPdf(inputStream: InputStream?) {
            binding
                .pdfView
                .fromStream(inputStream)
                .defaultPage(0)
                .onLoad { hideProgress(this@PdfActivity, it) }
                .load()
        }

        private fun hideProgress(pdfActivity: PdfActivity, pageCount: Int) {
            pdfActivity.binding.loadingProgress.visibility = View.GONE
        }

        /**
         * Runs on the AsyncTask worker thread, which keeps network access off the main thread;
         * onPostExecute then runs on the main thread, where views can be touched.
         */
        override fun doInBackground(vararg params: String?): InputStream? {
            return fetchStream(*params)
        }

        override fun onPostExecute(result: InputStream?) {
            if (result == null) {
                hideProgress(this@PdfActivity, 0)
                Toast.makeText(this@PdfActivity, getString(R.string.error_text), Toast.LENGTH_LONG).show()
                return
            }
            showPdf(result)
        }
    }

    companion object Launcher {
        /**
         * Sets the "url" and "name" extras that onCreate reads.
         */
        fun start(context: Context, url: String?, name: String?) {
            val intent = Intent(context, PdfActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }
}
