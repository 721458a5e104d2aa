// The view accessors that the Kotlin Android extensions compiler plugin generated for the
// layout fragment_add_name. The plugin reports itself removed in the Kotlin used here, so they
// are written out: each view of the layout as a property of the fragment that shows it, found by
// id in the fragment's view and kept in a tag of that view.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_add_name

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mellavio.instahire.R

/**
 * requireView throws IllegalStateException outside the fragment's view lifetime, so these
 * properties can be read only between onCreateView and onDestroyView.
 */
private fun <T : View> Fragment.cachedView(id: Int): T {
    val root = requireView()
    // The first read of an id runs findViewById and stores the view as a tag keyed by that id, and
    // later reads return the tag. The cache lives on the view, so a recreated view starts empty.
    // View.setTag with a key needs an app resource id, which every R.id value is.
    return (root.getTag(id) ?: root.findViewById<View>(id).also { root.setTag(id, it) }) as T
}

val Fragment.name: EditText get() = cachedView(R.id.name)
val Fragment.email: EditText get() = cachedView(R.id.email)
val Fragment.genderRadioGroup: RadioGroup get() = cachedView(R.id.genderRadioGroup)
val Fragment.btnUserPhoto: TextView get() = cachedView(R.id.btnUserPhoto)
val Fragment.skipstep: View get() = cachedView(R.id.skipstep)
val Fragment.back_step: View get() = cachedView(R.id.back_step)
val Fragment.toolbarTitle: TextView get() = cachedView(R.id.toolbarTitle)
val Fragment.textView2: TextView get() = cachedView(R.id.textView2)
val Fragment.viewLine: View get() = cachedView(R.id.viewLine)
