/*
 * Holds a UrlBuilder and keeps every AnimatorListenerAdapter callback as its inherited no-op.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

final class AnimatorListenerStub extends AnimatorListenerAdapter {

    private UrlBuilder owner;

    AnimatorListenerStub(UrlBuilder owner) {
        this.owner = owner;
    }

}
