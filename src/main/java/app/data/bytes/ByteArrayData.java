/*
 * Wraps a byte array as a v_2 value: get returns the held array, b its length, c the byte[] class,
 * and d does nothing.
 */
package app.data.bytes;

import h2.k_2;

import n1.v_2;

public class ByteArrayData implements v_2 {
    private final byte[] data;

    public ByteArrayData(byte[] bytes) {
        this.data = (byte[]) k_2.d(bytes);
    }

    @Override // n1.v_2
    public byte[] get() {
        return this.data;
    }

    @Override // n1.v_2
    public int b() {
        return this.data.length;
    }

    @Override // n1.v_2
    public Class c() {
        return byte[].class;
    }

    @Override // n1.v_2
    public void d() {
    }
}
