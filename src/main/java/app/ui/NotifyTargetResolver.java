package app.ui;

import com.torlanix.data.model.NotifyMessage;

/**
 * Finds the target of a notify message; null when it has none.
 */
interface NotifyTargetResolver {
    NotifyTarget resolve(NotifyMessage message);
}
