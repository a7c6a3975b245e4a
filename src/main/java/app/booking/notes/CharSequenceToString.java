package app.booking.notes;

import ec.k_2;
import ec.l_2;

// Maps each text change of the notes field to a plain String.
final class CharSequenceToString extends l_2 implements dc.l_2 {
    public static final CharSequenceToString INSTANCE;

    CharSequenceToString() {
        // The argument 1 is the arity of the single-argument function.
        super(1);
    }

    public final String convert(final CharSequence text) {
        k_2.f(text, "obj");
        return text.toString();
    }

    @Override
    public Object invoke(Object value) {
        return this.convert((CharSequence) value);
    }

    static {
        INSTANCE = new CharSequenceToString();
    }
}
