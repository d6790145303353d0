/*
 * Shows the teacher's profile and lets the teacher replace the profile image from the gallery or
 * the camera. onCreate creates the ViewModel and injects it, and onCreateView then observes the
 * profile through ResourceObserver. Taps go to ProfileClickListener with codes 0, 1 and 2. A
 * permission grant for code 101 opens the picker, which returns under 102. launchCamera asks for
 * permissions under 109 and captures under 605 into the file named by currentPhotoPath.
 * onActivityResult compresses the image and hands it to uploadProfileImage.
 */
package dynamic.school.ui.teacher.teacherdetails

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentTeacherProfileBinding
import dynamic.school.databinding.ProfileDetailsItemBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.leaverequest.ResourceObserver
import dynamic.school.utils.ImageUtils
import dynamic.school.utils.file.FilePathUtils
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class TeacherProfileFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    lateinit var detailsAdapter: TeacherDetailsAdapter
    lateinit var binding: FragmentTeacherProfileBinding
    lateinit var viewModel: TeacherDetailsViewModel
    /**
     * Set by createImageFile and read back by the 605 result branch, so it must still hold the
     * capture file's path when the camera returns; it is empty before the first capture.
     */
    var currentPhotoPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to this fragment; injecting right after creation fills apiService before
        // onCreateView observes the profile.
        viewModel = ViewModelProvider(this)[TeacherDetailsViewModel::class.java]
        (MyApp.diComponent as AppComponentImpl).injectTeacherDetails(viewModel)
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named from "dynamic_" plus
     * four UUID characters plus createTempFile's own random part, and records its path. Throws
     * IOException if creation fails.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val f = File.createTempFile(
            "dynamic_" + UUID.randomUUID().toString().substring(0, 4), // prefix
            ".jpg", // suffix
            storageDir // directory
        )
        currentPhotoPath = f.absolutePath

        return f
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val saveItem = menu.findItem(R.id.save)
        val actionBtn = saveItem.actionView.findViewById<TextView>(R.id.btnPositive)
        actionBtn.text = "Edit Profile"
        // The listener sits on the whole action view, not only the inner TextView, and passes code
        // 0.
        saveItem.actionView.setOnClickListener(ProfileClickListener(this, 0))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_profile, container, false)
        // getTeacherDetails returns a fresh LiveData each time, so every recreated view fetches
        // the profile again; viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.getTeacherDetails().observe(viewLifecycleOwner, ResourceObserver(this))
        binding.actionButton.setOnClickListener(ProfileClickListener(this, 1))
        binding.ivProfile.setOnClickListener(ProfileClickListener(this, 2))
        return binding.root
    }

    /**
     * Copies a tapped row's displayed texts and icon drawable into the detail panel, so the panel
     * shows exactly what the row shows.
     */
    fun bindProfileDetails(itemBinding: ProfileDetailsItemBinding) {
        binding.layoutDetail.visibility = View.VISIBLE
        binding.tvDetailTitle.text = itemBinding.tvTitle.text
        binding.tvDetailSubtitle.text = itemBinding.tvLabel.text
        binding.tvDetailData.text = itemBinding.tvValue.text
        binding.ivDetailIcon.setImageDrawable(itemBinding.ivIcon.drawable)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied with the same
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * Code 101 continues to the gallery picker, whose result is handled under 102; code 109 reruns
     * launchCamera, which checks both permissions again. Other codes are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 101) {
            val getImageIntent = Intent(Intent.ACTION_GET_CONTENT)
            getImageIntent.type = "image/*"
            startActivityForResult(getImageIntent, 102)
        }
        if (requestCode == 109) {
            launchCamera()
        }

    }

    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing it requests both under
     * 109 instead of launching.
     */
    fun launchCamera() {
        if (EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {

                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (e: Exception) {
                    // Creation errors are only logged, and photoFile stays null, so the camera is
                    // not started.
                    Timber.e("file creation exception $e")
                }
                photoFile?.also { file ->
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "dynamic.school.re.zisHetPip2.fileprovider",
                        file
                    )

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // With EXTRA_OUTPUT the camera writes the full image to the URI, so the 605
                    // branch reads currentPhotoPath rather than the result intent.
                    startActivityForResult(takePictureIntent, 605)
                }
            }

        } else {
            EasyPermissions.requestPermissions(
                this,
                "You need to grant camera permission",
                109,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Timber.e("write permission denied")
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 102) {

            if (resultCode == Activity.RESULT_OK) {
                // The picked content URI is resolved to a file path, decoded and compressed with
                // 70 on the main thread before upload.
                val imageUri = data?.data
                val file = File(FilePathUtils.getPath(requireContext(), imageUri))
                val originalImage = BitmapFactory.decodeFile(file.absolutePath)
                val galleryFile = ImageUtils.compressBitmap(originalImage, file.name, 70)
                uploadProfileImage(galleryFile)
            }
        }

        if (requestCode == 605) {
            if (resultCode == Activity.RESULT_OK) {
                val realPath = Uri.fromFile(File(currentPhotoPath))
                val file = File(FilePathUtils.getPath(requireContext(), realPath))
                // Written inside the IO block and read after withContext returns, so the upload
                // sees the compressed file, or the original if compression threw.
                var compressedFile: File? = file
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        val originalImage = BitmapFactory.decodeFile(file.absolutePath)
                        try {
                            compressedFile = ImageUtils.compressBitmap(originalImage, file.name, 70)
                            originalImage.recycle()
                        } catch (e: Exception) {
                            // on failure the uncompressed photo is uploaded
                        }
                    }
                    // Back on the main dispatcher here, which uploadProfileImage needs because it
                    // calls observe.
                    uploadProfileImage(compressedFile)
                }
            }
        }
    }

    /**
     * Wraps one invocation of UploadProfileImage in a one-shot LiveData bound to the view
     * lifecycle. Only SUCCESS is acted on, by toasting the response message, or an empty string
     * when it is null.
     */
    fun uploadProfileImage(file: File?) {
        liveData {
            emit(UploadProfileImage(file, viewModel)())
        }.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {

                }
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    showToast(it.data?.msg.orEmpty())
                }
            }
        }
    }


    data class DetailItem(
        val title: String,
        val subtitle: String,
        val data: String,
        val icon: Int
    )


}
