/*
 * An empty ViewModel subclass with no state or methods of its own.
 */
package dynamic.school.ui.teacher.chat;

import androidx.lifecycle.ViewModel;

public final class ChatViewModel extends ViewModel {
}
