// Stand-in for the B4A runtime's CSBuilder (written from its callers in this app): builds styled text;
// each style call opens a span that covers what is appended until Pop / PopAll closes it.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public class CSBuilder {
	private SpannableStringBuilder text;
	/** Open spans, innermost last, each with the text length where it starts. */
	private final ArrayList<Object> openSpans = new ArrayList<Object>();
	private final ArrayList<Integer> openStarts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		text = new SpannableStringBuilder();
		openSpans.clear();
		openStarts.clear();
		return this;
	}

	private CSBuilder open(Object span) {
		openSpans.add(span);
		openStarts.add(text.length());
		return this;
	}

	public CSBuilder Color(int color) {
		return open(new ForegroundColorSpan(color));
	}

	/** In dip. */
	public CSBuilder Size(int size) {
		return open(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Alignment(Layout.Alignment alignment) {
		return open(new AlignmentSpan.Standard(alignment));
	}

	public CSBuilder Underline() {
		return open(new UnderlineSpan());
	}

	public CSBuilder Strikethrough() {
		return open(new StrikethroughSpan());
	}

	public CSBuilder Append(CharSequence s) {
		text.append(s);
		return this;
	}

	/** Closes the innermost open span over the text appended since it was opened. */
	public CSBuilder Pop() {
		int last = openSpans.size() - 1;
		if (last < 0)
			return this;
		Object span = openSpans.remove(last);
		int start = openStarts.remove(last);
		if (text.length() > start)
			text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!openSpans.isEmpty())
			Pop();
		return this;
	}

	/** The styled text (a CharSequence). */
	public Object getObject() {
		return text;
	}
}
