/*
 * Shows installed packages in a searchable list and lets the user export, share, uninstall or
 * inspect each one. AppsLoader reads the package manager into apps and passes that list to the
 * shared adapter, and SearchWatcher filters the same list into the adapter as the user types.
 * AppItemListener handles row actions: rows already exported are shared, other rows go through a
 * storage permission request, and uninstall comes back through onActivityResult to reload.
 * ApkExporter copies the file of selectedApp to external storage and, on success, flags the row at
 * selectedPosition so later clicks share it.
 */
package app.installed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.coroutine.ViewIds
import app.dialog.ApkLoader
import app.dialog.ItemCallback
import app.dialog.PermissionHelper
import app.info.AppInfo
import com.pelvevan.apk_download.R
import com.pelvevan.apk_download.feature.DetailActivity
import common.extensions.openActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale

class AppInstalledFragment : BaseFragment() {

    private lateinit var mAdapter: AppListAdapter

    companion object {
        /**
         * Gives the inner loaders and listeners access to the adapter; a call before the first
         * onViewCreated fails, because mAdapter is lateinit and not yet set.
         */
        fun getAdapter(fragment: AppInstalledFragment) = fragment.mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_installed
    }

    /**
     * Holds the full unfiltered list from the last load; AppsLoader.onPostExecute replaces it, and
     * every search filters from it.
     */
    private var apps = arrayListOf<AppInfo>()
    /**
     * ApkExporter.doInBackground reads this and its onPostExecute clears it, so it has to be set
     * again before each export.
     */
    @JvmField
    var selectedApp: AppInfo? = null
    /**
     * -1 means no row is selected. ApkExporter marks a row only when this is 0 or more and the
     * export succeeded.
     */
    @JvmField
    var selectedPosition = -1
    private inner class SearchWatcher: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Matches without regard to case by upper-casing both sides with the default locale, so
         * typing "cam" keeps "Camera"; apps with a null name compare as an empty string and never
         * match a non-empty query.
         */
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(text)) {
                this@AppInstalledFragment.view?.findViewById<ImageView>(ViewIds.appInstalled_ivRemove)?.visibility = View.VISIBLE
                val filterApps = apps.filter {
                    it.appName?.uppercase(Locale.getDefault()).orEmpty().contains(text.toString().uppercase(Locale.getDefault()))
                }
                getAdapter(this@AppInstalledFragment).setItems(filterApps)
            } else {
                this@AppInstalledFragment.view?.findViewById<ImageView>(ViewIds.appInstalled_ivRemove)?.visibility = View.GONE
                getAdapter(this@AppInstalledFragment).setItems(apps)
            }
        }
    }
    private var searchWatcher = SearchWatcher()
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun clearViews() {
        
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private inner class AppsLoader : ApkLoader {
        /**
         * Keeps only packages that report a versionName and stores versionCode as text.
         */
        override suspend fun doInBackground(): Any {
            val returnedApp = arrayListOf<AppInfo>()
            val pm = activity?.packageManager
            if (pm != null) {
                val packages = pm.getInstalledPackages(0)
                packages.forEach {
                    if (it.versionName != null) {
                        val appInfo = AppInfo()
                        appInfo.let { app->
                            app.appName = it.applicationInfo.loadLabel(pm).toString()
                            app.packageName = it.packageName
                            app.versionName = it.versionName
                            app.versionCode = it.versionCode.toString()
                            app.icon = it.applicationInfo.loadIcon(pm)
                            app.publicSourceDir = it.applicationInfo?.publicSourceDir
                        }
                        returnedApp.add(appInfo)
                    }
                }
            }
            return returnedApp
        }

        override fun onPostExecute(result: Any?) {
            // A null result leaves an empty list rather than keeping the previous one.
            val loadedApps = result as ArrayList<AppInfo>?
            this@AppInstalledFragment.view?.findViewById<ContentLoadingProgressBar>(ViewIds.appInstalled_loading)?.visibility = View.GONE
            apps = loadedApps ?: arrayListOf<AppInfo>()
            getAdapter(this@AppInstalledFragment).setItems(apps)
        }

        override fun onPreExecute() {
            this@AppInstalledFragment.view?.findViewById<ContentLoadingProgressBar>(ViewIds.appInstalled_loading)?.visibility = View.VISIBLE
        }
    }
    inner class ApkExporter : ApkLoader {
        override suspend fun doInBackground(): Any {
            var success = false
            // With no selectedApp both strings are empty, no file is found at the empty path, and
            // the export reports false.
            val srcPath = selectedApp?.publicSourceDir.orEmpty()
            val apkName = selectedApp?.appName.orEmpty()
            try {
                val file = File(srcPath)
                Log.d("tracer", (file.length() / 1024).toString())
                if (file.exists()) {
                    val directory = File("${Environment.getExternalStorageDirectory()}/APK_PUBLIC_FILES")
                    directory.mkdirs()
                    // The app name becomes the file name, so exporting the same app again
                    // truncates and rewrites the earlier copy.
                    val newFile = File(directory.path + "/" + apkName + ".apk")
                    // Rejects names that resolve outside the export folder; an appName of "../x"
                    // gives a canonical path in the storage root, so the method returns false
                    // without writing.
                    if (!newFile.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
                        return success
                    }
                    newFile.createNewFile()
                    FileInputStream(file).use { inputStream ->
                        FileOutputStream(newFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var read: Int = 0
                            // Copies in 1024-byte chunks until read returns no more bytes, so a
                            // 2500-byte APK is written as 1024, 1024 and 452 bytes.
                            while (0 < inputStream.read(buffer).also { read = it }) {
                                outputStream.write(buffer, 0, read)
                            }
                        }
                    }
                    success = true
                }
            } catch (e: Exception) {

            }
            return success
        }

        override fun onPostExecute(result: Any?) {
            val status = result as Boolean?
            selectedApp = null
            val adapter = getAdapter(this@AppInstalledFragment)
            // Setting appDownload makes the next click on this row share the file instead of
            // requesting permission; a failed export or a position of -1 leaves the row unchanged.
            if (status == true && selectedPosition > -1) {
                adapter.items[selectedPosition].appDownload = true
                adapter.notifyItemChanged(selectedPosition)
            }
            this@AppInstalledFragment.view?.findViewById<ContentLoadingProgressBar>(ViewIds.appInstalled_loading)?.visibility = View.GONE
        }

        override fun onPreExecute() {
            this@AppInstalledFragment.view?.findViewById<ContentLoadingProgressBar>(ViewIds.appInstalled_loading)?.visibility = View.VISIBLE
        }
    }

    private inner class AppItemListener : ItemCallback<AppInfo> {
        override fun onItemClick(app: AppInfo, position: Int) {
            // For exported rows, the share intent streams the APK at publicSourceDir, not the copy
            // in the export folder.
            if (app.appDownload) {
                val file = File(app.publicSourceDir.orEmpty()) // the File to share

                try {
                    val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
                    StrictMode.setVmPolicy(builder.build())
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("application/vnd.android.package-archive")
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                    startActivity(Intent.createChooser(intent, getString(R.string.str_shared)))
                } catch (e: Exception) {
                }

            } else {
                // Request permission
                val activity = activity
                activity?.let {
                    // The list contains WRITE_EXTERNAL_STORAGE only when it is not yet granted, so
                    // an empty list is passed when it already is; PendingAppCallback carries the
                    // app and row position.
                    val permissions = arrayListOf<String>()
                    if (ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    PermissionHelper.requestPermissions(it, permissions, PendingAppCallback(this@AppInstalledFragment, app, position))
                }
            }
        }

        override fun onItemUninstall(app: AppInfo, position: Int) {
            val intent = Intent(Intent.ACTION_DELETE)
            intent.data = Uri.parse("package:${app.packageName}")
            // onActivityResult checks for request code 999 to reload the list after the uninstall
            // screen closes.
            this@AppInstalledFragment.startActivityForResult(intent, 999)
        }

        override fun onItemDetails(app: AppInfo, position: Int) {
            // DetailActivity gets the app through this static field rather than the intent, so the
            // field must be set before the activity opens.
            DetailActivity.sharedItem = app
            this@AppInstalledFragment.activity?.let {
                it.openActivity(DetailActivity::class.java)
            }
        }
    }
    private var appsLoader = AppsLoader()
    @JvmField
    var apkExporter = ApkExporter()
    private var itemListener = AppItemListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first onViewCreated builds the adapter, which then outlives later views, while
        // the package list reloads each time the view is created.
        if (!this::mAdapter.isInitialized) {
            mAdapter = AppListAdapter(itemListener)

        }
        requireView().findViewById<RecyclerView>(ViewIds.appInstalled_rvApps)?.apply {
            setAdapter(mAdapter)
        }
        appsLoader.execute()
        requireView().findViewById<EditText>(ViewIds.appInstalled_etSearch)?.addTextChangedListener(searchWatcher)
        requireView().findViewById<EditText>(ViewIds.appInstalled_etSearch)?.setOnEditorActionListener(HideKeyboardListener(this))
        requireView().findViewById<ImageView>(ViewIds.appInstalled_ivRemove)?.setOnClickListener(SearchClearListener(this))
        activity?.let {
            try {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result from the uninstall screen triggers a reload, whether or not the package was
        // removed.
        if (requestCode == 999) {
            appsLoader.execute()
        }
    }
}
