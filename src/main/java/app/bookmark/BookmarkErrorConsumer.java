/*
 * Reports a failure from the bookmark fragment's reactive work: it hides the fragment's loading
 * view, calls d0_2.g with P(), the generic error message and Toast.LENGTH_SHORT, then passes the
 * error wrapped in a RuntimeException to f_2.b().f.
 */
package app.bookmark;

import android.view.View;
import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.d0_2;
import com.soldebex.pdf.utils.f_2;

public final class BookmarkErrorConsumer implements Consumer<Throwable> {

    public final BookmarkFragment fragment;

    public BookmarkErrorConsumer(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable e) {
        BookmarkFragment fragment = this.fragment;
        {
            fragment.loadingView.setVisibility(View.GONE);
            d0_2.g(
                    fragment.P(),
                    R.string.error_generic_message,
                    Toast.LENGTH_SHORT
            );

            f_2.b().f(new RuntimeException(e));
        }
    }
}
