/*
 * Holds a fixed table of integer constants and does no work at run time: scalar constants from 0
 * to 71, and int arrays of large values that are built once when the class is initialized and then
 * only read. Every non-empty array lists its values in strictly ascending order, with values near
 * 1.68 billion ahead of values near 2.13 billion. The arrays are shared objects, so every caller
 * sees the same instances. The scalar range fits their reading as positions into the arrays: the
 * largest, 71, is exactly the last slot of the 72-entry styleablem7.
 */
package app.res;

/**
 * Declared abstract, so an expression like new StyleableIds() does not compile, and callers reach
 * the fields through the class name. No constructor is declared, so the implicit no-argument one
 * is what any subclass would chain to.
 */
public abstract class StyleableIds {

    /**
     * A static final int set from a literal is a compile-time constant. The Java compiler copies
     * its value into every class that reads it, so changing 17 here has no effect on an already
     * compiled reader until that reader is recompiled as well.
     */
    public static final int indexA0 = 17;
    /**
     * Values are not unique among these constants: 19 is also held by indexC0, indexG7, indexO6
     * and indexZ. A bare 19 found in a caller therefore cannot show which name it came from, and
     * renumbering one of them never moves the others.
     */
    public static final int indexA3 = 19;
    /**
     * The digit suffix does not fix a range. Among the names ending in 4, the values restart at 0
     * several times (indexC4, indexH4, indexW4, indexe4, indexr4, indexu4 and indexy4 are all 0)
     * and climb as high as 10 at indexn4.
     */
    public static final int indexA4 = 2;
    public static final int indexA6 = 5;
    public static final int indexA7 = 13;
    /**
     * Read as a position, 67 needs an array of at least 68 entries. styleablem7 (72 entries) and
     * styleableE (127) are long enough, while indexing styleableK0 (42 entries) with it would
     * throw ArrayIndexOutOfBoundsException.
     */
    public static final int indexA8 = 67;
    public static final int indexB0 = 18;
    /**
     * Zero is the first slot and works with any non-empty array here, but the zero-length
     * styleabled and styleablez have no slot 0 at all, so using it on either one throws.
     */
    public static final int indexB2 = 0;
    public static final int indexB3 = 20;
    public static final int indexB6 = 6;
    public static final int indexB7 = 14;
    public static final int indexB8 = 68;
    public static final int indexC0 = 19;
    public static final int indexC1 = 0;
    public static final int indexC3 = 21;
    public static final int indexC4 = 0;
    public static final int indexC6 = 7;
    public static final int indexC7 = 15;
    public static final int indexC8 = 69;
    public static final int indexD0 = 20;
    public static final int indexD1 = 1;
    public static final int indexD4 = 1;
    public static final int indexD6 = 8;
    public static final int indexD7 = 16;
    public static final int indexD8 = 70;
    public static final int indexE0 = 21;
    public static final int indexE3 = 0;
    public static final int indexE4 = 2;
    public static final int indexE5 = 0;
    public static final int indexE6 = 9;
    public static final int indexE7 = 17;
    /**
     * The largest scalar constant. It equals 71, the last valid position of the 72-entry
     * styleablem7. If it were renumbered to 70, a class compiled against the old value would still
     * read slot 71, because the literal was copied into that class.
     */
    public static final int indexE8 = 71;
    /**
     * The names ending in 0 with uppercase letters run A0 = 17 through E0 = 21 and then jump to 23
     * here. No uppercase 0-suffixed name takes 22, although the lowercase indexb0 reaches 21.
     */
    public static final int indexF0 = 23;
    public static final int indexF1 = 0;
    public static final int indexF3 = 1;
    public static final int indexF6 = 10;
    public static final int indexF7 = 18;
    /**
     * The letters without a digit form three runs, each of which steps by exactly one per letter.
     * indexG through indexZ cover 0 to 19, indexl through indext cover 0 to 8, and indexw through
     * indexy cover 0 to 2.
     */
    public static final int indexG = 0;
    public static final int indexG1 = 1;
    public static final int indexG2 = 0;
    public static final int indexG3 = 2;
    public static final int indexG6 = 11;
    public static final int indexG7 = 19;
    /**
     * The names ending in 8 start at 0 here with indexG8, indexH8 and indexI8 (0 to 2), and then
     * continue from indexa8 = 39. No 8-suffixed name takes a value from 3 to 38.
     */
    public static final int indexG8 = 0;
    public static final int indexH = 1;
    public static final int indexH1 = 2;
    public static final int indexH2 = 1;
    public static final int indexH3 = 3;
    public static final int indexH4 = 0;
    public static final int indexH6 = 12;
    public static final int indexH7 = 20;
    public static final int indexH8 = 1;
    public static final int indexI = 2;
    public static final int indexI2 = 2;
    public static final int indexI4 = 1;
    public static final int indexI5 = 0;
    public static final int indexI6 = 13;
    public static final int indexI7 = 21;
    public static final int indexI8 = 2;
    public static final int indexJ = 3;
    public static final int indexJ1 = 0;
    public static final int indexJ3 = 1;
    public static final int indexJ4 = 2;
    public static final int indexJ5 = 1;
    public static final int indexJ6 = 14;
    public static final int indexJ7 = 22;
    public static final int indexK = 4;
    public static final int indexK1 = 1;
    public static final int indexK3 = 2;
    public static final int indexK4 = 3;
    public static final int indexK5 = 2;
    public static final int indexK6 = 15;
    public static final int indexK7 = 23;
    public static final int indexL = 5;
    /**
     * The 0-suffixed run that begins here skips a value: indexL0 is 0 and indexM0 is 1, but
     * indexN0 jumps to 3. The value 2 is carried only by the separate lowercase names indexh0 and
     * indexl0.
     */
    public static final int indexL0 = 0;
    public static final int indexL1 = 2;
    public static final int indexL3 = 3;
    public static final int indexL4 = 4;
    public static final int indexL5 = 3;
    public static final int indexL6 = 16;
    public static final int indexL7 = 24;
    public static final int indexM = 6;
    public static final int indexM0 = 1;
    public static final int indexM1 = 3;
    public static final int indexM3 = 4;
    public static final int indexM5 = 4;
    public static final int indexM6 = 17;
    public static final int indexM7 = 25;
    public static final int indexN = 7;
    /**
     * The jump from indexM0 = 1 to 3 means that counting names in this run does not give their
     * values. From indexN0 onward each later uppercase letter adds one, reaching indexZ0 = 15.
     */
    public static final int indexN0 = 3;
    public static final int indexN1 = 4;
    public static final int indexN3 = 6;
    public static final int indexN5 = 5;
    public static final int indexN6 = 18;
    public static final int indexN7 = 26;
    public static final int indexO = 8;
    public static final int indexO0 = 4;
    public static final int indexO1 = 5;
    public static final int indexO3 = 7;
    public static final int indexO5 = 6;
    public static final int indexO6 = 19;
    public static final int indexO7 = 27;
    public static final int indexP = 9;
    public static final int indexP0 = 5;
    public static final int indexP1 = 6;
    public static final int indexP3 = 8;
    public static final int indexP5 = 7;
    public static final int indexP6 = 20;
    public static final int indexP7 = 28;
    public static final int indexQ = 10;
    public static final int indexQ0 = 6;
    public static final int indexQ1 = 7;
    public static final int indexQ3 = 9;
    public static final int indexQ5 = 8;
    public static final int indexQ6 = 21;
    public static final int indexQ7 = 29;
    public static final int indexR = 11;
    public static final int indexR0 = 7;
    public static final int indexR1 = 8;
    public static final int indexR5 = 9;
    public static final int indexR6 = 22;
    public static final int indexR7 = 30;
    public static final int indexS = 12;
    public static final int indexS0 = 8;
    public static final int indexS1 = 9;
    public static final int indexS3 = 0;
    public static final int indexS6 = 23;
    public static final int indexS7 = 31;
    public static final int indexT = 13;
    public static final int indexT0 = 9;
    public static final int indexT1 = 10;
    public static final int indexT3 = 1;
    public static final int indexT6 = 24;
    public static final int indexT7 = 32;
    public static final int indexU = 14;
    public static final int indexU0 = 10;
    public static final int indexU1 = 11;
    public static final int indexU3 = 2;
    public static final int indexU5 = 2;
    public static final int indexU6 = 25;
    public static final int indexU7 = 33;
    public static final int indexV = 15;
    public static final int indexV0 = 11;
    public static final int indexV1 = 12;
    public static final int indexV3 = 3;
    public static final int indexV5 = 3;
    public static final int indexV6 = 26;
    public static final int indexV7 = 34;
    public static final int indexW = 16;
    public static final int indexW0 = 12;
    public static final int indexW1 = 13;
    public static final int indexW3 = 4;
    public static final int indexW4 = 0;
    public static final int indexW5 = 4;
    public static final int indexW7 = 35;
    public static final int indexX = 17;
    public static final int indexX0 = 13;
    public static final int indexX1 = 14;
    public static final int indexX3 = 5;
    public static final int indexX4 = 1;
    public static final int indexX5 = 5;
    /**
     * The names ending in 6 restart here. indexA6 through indexV6 climbed from 5 to 26, and
     * indexX6, indexY6 and indexZ6 begin again at 0, 1 and 2. Further restarts follow at indexc6 =
     * 0 and indexv6 = 0.
     */
    public static final int indexX6 = 0;
    public static final int indexX7 = 36;
    public static final int indexY = 18;
    public static final int indexY0 = 14;
    public static final int indexY1 = 15;
    public static final int indexY3 = 6;
    public static final int indexY4 = 2;
    public static final int indexY5 = 6;
    public static final int indexY6 = 1;
    public static final int indexY7 = 37;
    public static final int indexZ = 19;
    public static final int indexZ0 = 15;
    public static final int indexZ1 = 16;
    public static final int indexZ3 = 7;
    public static final int indexZ4 = 3;
    public static final int indexZ6 = 2;
    public static final int indexZ7 = 38;
    public static final int indexa0 = 20;
    public static final int indexa1 = 16;
    public static final int indexa2 = 17;
    public static final int indexa4 = 8;
    public static final int indexa5 = 4;
    public static final int indexa7 = 3;
    public static final int indexa8 = 39;
    public static final int indexb0 = 21;
    public static final int indexb1 = 17;
    public static final int indexb2 = 18;
    public static final int indexb4 = 9;
    public static final int indexb7 = 4;
    public static final int indexb8 = 40;
    public static final int indexc1 = 18;
    public static final int indexc2 = 19;
    public static final int indexc3 = 0;
    public static final int indexc5 = 0;
    public static final int indexc6 = 0;
    public static final int indexc7 = 5;
    public static final int indexc8 = 41;
    public static final int indexd1 = 19;
    public static final int indexd2 = 20;
    public static final int indexd3 = 1;
    public static final int indexd5 = 1;
    public static final int indexd6 = 1;
    public static final int indexd7 = 6;
    public static final int indexd8 = 42;
    public static final int indexe1 = 20;
    public static final int indexe2 = 21;
    public static final int indexe3 = 2;
    public static final int indexe4 = 0;
    public static final int indexe5 = 2;
    public static final int indexe6 = 2;
    public static final int indexe7 = 7;
    public static final int indexe8 = 43;
    public static final int indexf0 = 0;
    public static final int indexf1 = 21;
    public static final int indexf2 = 22;
    public static final int indexf3 = 3;
    public static final int indexf4 = 1;
    public static final int indexf5 = 3;
    public static final int indexf6 = 3;
    public static final int indexf7 = 8;
    public static final int indexf8 = 44;
    public static final int indexg0 = 1;
    public static final int indexg1 = 22;
    public static final int indexg2 = 23;
    public static final int indexg3 = 4;
    public static final int indexg4 = 2;
    public static final int indexg5 = 4;
    public static final int indexg6 = 4;
    public static final int indexg7 = 9;
    public static final int indexg8 = 45;
    public static final int indexh0 = 2;
    public static final int indexh1 = 23;
    public static final int indexh3 = 5;
    public static final int indexh4 = 3;
    public static final int indexh5 = 5;
    public static final int indexh6 = 5;
    public static final int indexh7 = 10;
    public static final int indexh8 = 46;
    public static final int indexi1 = 24;
    public static final int indexi2 = 0;
    public static final int indexi4 = 4;
    public static final int indexi5 = 6;
    public static final int indexi6 = 6;
    public static final int indexi7 = 12;
    public static final int indexi8 = 47;
    public static final int indexj0 = 0;
    public static final int indexj1 = 25;
    public static final int indexj2 = 1;
    public static final int indexj3 = 0;
    public static final int indexj4 = 6;
    public static final int indexj5 = 7;
    public static final int indexj6 = 7;
    /**
     * The lowercase 7-suffixed run jumps from indexi7 = 12 to 14 here with no name for 13. indexk7
     * is absent, and the next name in spelling order, indexl7, starts over at 0.
     */
    public static final int indexj7 = 14;
    public static final int indexj8 = 48;
    public static final int indexk0 = 1;
    public static final int indexk1 = 26;
    public static final int indexk3 = 1;
    public static final int indexk4 = 7;
    public static final int indexk5 = 8;
    public static final int indexk6 = 8;
    public static final int indexk8 = 49;
    public static final int indexl = 0;
    public static final int indexl0 = 2;
    public static final int indexl1 = 27;
    public static final int indexl3 = 2;
    public static final int indexl4 = 8;
    public static final int indexl5 = 9;
    public static final int indexl6 = 9;
    /**
     * Two separate names hold 0 in this family: indexl7 here and indexn7 further on. Each then
     * begins its own run, indexn7 being followed by indexo7 = 1 up to indexz7 = 12.
     */
    public static final int indexl7 = 0;
    public static final int indexl8 = 50;
    public static final int indexm = 1;
    public static final int indexm0 = 3;
    public static final int indexm1 = 28;
    public static final int indexm3 = 3;
    public static final int indexm4 = 9;
    public static final int indexm5 = 10;
    public static final int indexm8 = 51;
    public static final int indexn = 2;
    public static final int indexn0 = 4;
    public static final int indexn1 = 29;
    public static final int indexn3 = 4;
    public static final int indexn4 = 10;
    public static final int indexn5 = 11;
    public static final int indexn7 = 0;
    public static final int indexn8 = 52;
    public static final int indexo = 3;
    public static final int indexo0 = 5;
    public static final int indexo1 = 30;
    public static final int indexo3 = 5;
    public static final int indexo5 = 12;
    public static final int indexo7 = 1;
    public static final int indexo8 = 53;
    public static final int indexp = 4;
    public static final int indexp0 = 6;
    public static final int indexp1 = 31;
    public static final int indexp3 = 6;
    public static final int indexp5 = 13;
    public static final int indexp7 = 2;
    public static final int indexp8 = 54;
    public static final int indexq = 5;
    public static final int indexq0 = 7;
    public static final int indexq1 = 32;
    public static final int indexq3 = 7;
    public static final int indexq7 = 3;
    public static final int indexq8 = 55;
    public static final int indexr = 6;
    public static final int indexr0 = 8;
    public static final int indexr1 = 33;
    public static final int indexr3 = 8;
    public static final int indexr4 = 0;
    public static final int indexr7 = 4;
    public static final int indexr8 = 56;
    public static final int indexs = 7;
    public static final int indexs0 = 9;
    public static final int indexs1 = 34;
    public static final int indexs3 = 9;
    public static final int indexs4 = 1;
    public static final int indexs7 = 5;
    public static final int indexs8 = 57;
    public static final int indext = 8;
    public static final int indext0 = 10;
    public static final int indext1 = 35;
    public static final int indext3 = 10;
    public static final int indext7 = 6;
    public static final int indext8 = 58;
    public static final int indexu0 = 11;
    public static final int indexu1 = 36;
    public static final int indexu3 = 11;
    public static final int indexu4 = 0;
    public static final int indexu7 = 7;
    public static final int indexu8 = 59;
    public static final int indexv0 = 12;
    public static final int indexv1 = 37;
    public static final int indexv3 = 12;
    public static final int indexv4 = 1;
    public static final int indexv6 = 0;
    public static final int indexv7 = 8;
    /**
     * The 8-suffixed run climbs one per letter from indexc8 = 41 to indexu8 = 59, then jumps to 62
     * here. No name holds 60 or 61, so a loop that steps through the names in letter order cannot
     * assume consecutive values.
     */
    public static final int indexv8 = 62;
    public static final int indexw = 0;
    public static final int indexw0 = 13;
    /**
     * The 1-suffixed run goes from indexv1 = 37 straight to 39 here, with 38 unused by any name in
     * the class. The next two steps return to one per letter, reaching indexy1 = 41.
     */
    public static final int indexw1 = 39;
    public static final int indexw3 = 13;
    public static final int indexw6 = 1;
    public static final int indexw7 = 9;
    public static final int indexw8 = 63;
    public static final int indexx = 1;
    public static final int indexx0 = 14;
    public static final int indexx1 = 40;
    public static final int indexx2 = 0;
    public static final int indexx3 = 14;
    public static final int indexx6 = 2;
    public static final int indexx7 = 10;
    public static final int indexx8 = 64;
    public static final int indexy = 2;
    public static final int indexy0 = 15;
    public static final int indexy1 = 41;
    public static final int indexy2 = 1;
    public static final int indexy3 = 15;
    public static final int indexy4 = 0;
    public static final int indexy5 = 0;
    public static final int indexy6 = 3;
    public static final int indexy7 = 11;
    public static final int indexy8 = 65;
    public static final int indexz0 = 16;
    public static final int indexz3 = 16;
    public static final int indexz4 = 1;
    public static final int indexz6 = 4;
    public static final int indexz7 = 12;
    public static final int indexz8 = 66;

    /**
     * The array is built once, during class initialization, from the listed literals. Its 29
     * entries give valid positions 0 to 28. Reading this field starts initialization of the class,
     * which reading one of the scalar constants alone does not do.
     */
    public static final int[] styleablea = new int[] {
            2130968648, 2130968655, 2130968656, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968954, 2130968973, 2130968974, 2130969005, 2130969127, 2130969135, 2130969141,
            2130969142, 2130969146, 2130969165, 2130969188, 2130969316, 2130969459, 2130969514, 2130969521,
            2130969522, 2130969654, 2130969658, 2130969790, 2130969806
    };

    /**
     * Holds one value, so only position 0 is valid. The same value also opens styleabler2 and
     * styleableW2, yet each array is its own object created by its own new expression.
     */
    public static final int[] styleableb = new int[] {
            16842931
    };

    /**
     * One entry, so only position 0 can be read. Its value is also the first entry of styleableI0.
     */
    public static final int[] styleablec = new int[] {
            16843071
    };

    /**
     * Has length 0. Any indexed read throws ArrayIndexOutOfBoundsException, while a loop over it
     * runs zero times, so code that iterates needs no special case for it.
     */
    public static final int[] styleabled = new int[] {
    };

    /**
     * Its first two entries, 2130968648 and 2130968655, are also the first two of styleablea. They
     * are separate arrays, so a write to one would not show in the other.
     */
    public static final int[] styleablee = new int[] {
            2130968648, 2130968655, 2130968813, 2130969127, 2130969658, 2130969806
    };

    public static final int[] styleablef = new int[] {
            2130969033, 2130969172
    };

    /**
     * Only position 0 holds a value from the lower band. The seven values after it are all above
     * 2.13 billion, which keeps the ascending order.
     */
    public static final int[] styleableg = new int[] {
            16842994, 2130968721, 2130968724, 2130969304, 2130969305, 2130969455, 2130969598, 2130969606
    };

    /**
     * Has the same six values in the same order as styleableo6. Because each comes from its own
     * new expression, == between the two is false while java.util.Arrays.equals returns true.
     */
    public static final int[] styleableh = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Its second value, 16843161, is also the sole entry of styleablep6 and the first entry of
     * styleablej. The order here is ascending, because 16842960 is smaller.
     */
    public static final int[] styleablei = new int[] {
            16842960, 16843161
    };

    public static final int[] styleablej = new int[] {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Nine entries. Positions 0 to 2 hold lower-band values and positions 3 to 8 hold upper-band
     * values.
     */
    public static final int[] styleablek = new int[] {
            16842964, 16843919, 16844096, 2130969005, 2130969034, 2130969293, 2130969294, 2130969295,
            2130969644
    };

    public static final int[] styleableu = new int[] {
            2130969635, 2130969636, 2130969640, 2130969641
    };

    public static final int[] styleablev = new int[] {
            2130969289, 2130969290, 2130969291
    };

    /**
     * Another zero-length array. Any index, including 0, throws on read, and its length is 0.
     */
    public static final int[] styleablez = new int[] {
    };

    public static final int[] styleableA = new int[] {
            16843033, 2130969624, 2130969787, 2130969788
    };

    public static final int[] styleableB = new int[] {
            16843074, 2130969781, 2130969782, 2130969783
    };

    /**
     * All seven entries are lower-band values, so none of them reaches 2.13 billion.
     */
    public static final int[] styleableC = new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Has 22 entries, valid positions 0 to 21. Only position 0 holds a lower-band value, and it
     * matches the first entries of styleableK0, styleableB4 and styleableF5.
     */
    public static final int[] styleableD = new int[] {
            16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968986, 2130968987,
            2130968988, 2130968989, 2130968991, 2130968992, 2130968993, 2130968994, 2130969009, 2130969066,
            2130969102, 2130969112, 2130969214, 2130969297, 2130969700, 2130969755
    };

    /**
     * The longest array in the class, with 127 entries and valid positions 0 to 126. Only
     * positions 0 and 1 are lower-band, and the upper band starts at position 2 with 2130968580
     * and rises one at a time to position 13.
     */
    public static final int[] styleableE = new int[] {
            16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
            2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968611, 2130968612, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968639,
            2130968694, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968726, 2130968727,
            2130968760, 2130968771, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831, 2130968832,
            2130968833, 2130968858, 2130968860, 2130968882, 2130968925, 2130968970, 2130968971, 2130968972,
            2130968976, 2130968981, 2130968998, 2130968999, 2130969002, 2130969003, 2130969004, 2130969141,
            2130969159, 2130969300, 2130969301, 2130969302, 2130969303, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969491, 2130969492,
            2130969493, 2130969513, 2130969515, 2130969529, 2130969531, 2130969532, 2130969533, 2130969562,
            2130969563, 2130969564, 2130969565, 2130969616, 2130969617, 2130969665, 2130969723, 2130969725,
            2130969726, 2130969727, 2130969729, 2130969730, 2130969731, 2130969732, 2130969743, 2130969744,
            2130969809, 2130969810, 2130969812, 2130969813, 2130969866, 2130969881, 2130969882, 2130969883,
            2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890
    };

    /**
     * All 22 entries are upper-band values, and positions 1 to 5 hold five consecutive numbers
     * from 2130968659.
     */
    public static final int[] styleableF = new int[] {
            2130968649, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968665, 2130968666,
            2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130969143,
            2130969144, 2130969374, 2130969465, 2130969467, 2130969864, 2130969865
    };

    /**
     * Nine entries. Only the first is lower-band, and the remaining eight keep the ascending order
     * up to 2130969829.
     */
    public static final int[] styleablec0 = new int[] {
            16843065, 2130969132, 2130969166, 2130969387, 2130969591, 2130969593, 2130969821, 2130969824,
            2130969829
    };

    /**
     * Has 17 entries, valid positions 0 to 16, all upper-band. Positions 3 to 9 are seven
     * consecutive values starting at 2130969052.
     */
    public static final int[] styleabled0 = new int[] {
            2130968617, 2130968657, 2130969005, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969136, 2130969383, 2130969458, 2130969478, 2130969480, 2130969481,
            2130969543
    };

    public static final int[] styleablee0 = new int[] {
            16843072, 2130968900, 2130969182
    };

    /**
     * Has 24 entries. Positions 0 to 2 are lower-band, and the upper band begins at position 3
     * with 2130968657.
     */
    public static final int[] styleablei0 = new int[] {
            16843039, 16843040, 16843840, 2130968657, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968684, 2130968686, 2130968687, 2130968688, 2130968689, 2130969119, 2130969323, 2130969324,
            2130969325, 2130969478, 2130969480, 2130969481, 2130969484, 2130969578, 2130969586, 2130969590
    };

    public static final int[] styleableG0 = new int[] {
            2130968622
    };

    public static final int[] styleableH0 = new int[] {
            2130969528, 2130969589
    };

    /**
     * Thirteen entries. It opens with the lone value of styleablec, followed by the next
     * lower-band value, 16843072, before the upper band starts at position 2.
     */
    public static final int[] styleableI0 = new int[] {
            16843071, 16843072, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
            2130968916, 2130968917, 2130968919, 2130968920, 2130968922
    };

    public static final int[] styleableJ0 = new int[] {
            16843016, 2130968757, 2130968758, 2130968759
    };

    /**
     * Has 42 entries, valid positions 0 to 41. Positions 0 to 6 are lower-band and position 7
     * holds 2130968763, so any position of 42 or more overruns it.
     */
    public static final int[] styleableK0 = new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968763, 2130968764,
            2130968768, 2130968769, 2130968772, 2130968773, 2130968774, 2130968776, 2130968777, 2130968778,
            2130968779, 2130968780, 2130968781, 2130968782, 2130968787, 2130968788, 2130968789, 2130968791,
            2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130969021,
            2130969133, 2130969147, 2130969151, 2130969545, 2130969578, 2130969586, 2130969595, 2130969745,
            2130969760
    };

    public static final int[] styleablez1 = new int[] {
            2130968762, 2130968783, 2130968784, 2130968785, 2130969574, 2130969607, 2130969608
    };

    public static final int[] styleableA1 = new int[] {
            2130969167, 2130969169, 2130969170
    };

    public static final int[] styleableB1 = new int[] {
            2130968802, 2130968805
    };

    public static final int[] styleableE1 = new int[] {
            2130968803, 2130969354, 2130969575
    };

    public static final int[] styleableI1 = new int[] {
            2130968817, 2130968818, 2130968819, 2130968923, 2130969036, 2130969037, 2130969038, 2130969039,
            2130969040, 2130969041, 2130969042, 2130969043, 2130969051, 2130969114, 2130969377, 2130969556,
            2130969558, 2130969645, 2130969790, 2130969792, 2130969794, 2130969801, 2130969805, 2130969808
    };

    public static final int[] styleableh2 = new int[] {
            2130969227, 2130969228
    };

    public static final int[] styleablek2 = new int[] {
            16843173, 16843551, 16844359, 2130968623, 2130969210
    };

    public static final int[] styleablel2 = new int[] {
            16843015, 2130968718, 2130968728, 2130968729
    };

    /**
     * Has 124 entries. The lower band fills positions 0 to 26, ending with 16843840, and position
     * 27 holds 2130968627. Inserting a value shifts every later position by one.
     */
    public static final int[] styleablem2 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968630,
            2130968675, 2130968676, 2130968677, 2130968756, 2130968905, 2130968906, 2130968985, 2130969082,
            2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969121, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969287, 2130969292, 2130969437, 2130969438, 2130969499, 2130969506, 2130969511,
            2130969523, 2130969524, 2130969525, 2130969832, 2130969834, 2130969836, 2130969872
    };

    /**
     * Has 107 entries. The lower band fills positions 0 to 24, and the upper band starts at
     * position 25 with 2130968675.
     */
    public static final int[] styleablen2 = new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968675, 2130968676, 2130968677,
            2130968756, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968902, 2130968905,
            2130968906, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969121, 2130969221, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969287, 2130969288, 2130969292
    };

    public static final int[] styleableo2 = new int[] {
            2130968908, 2130969510
    };

    /**
     * Has 122 entries and is close to styleablem2 in content, while its positions differ. For
     * example, 16843189 and 16843190 sit at positions 13 and 14 here and appear nowhere in
     * styleablem2, so the same value can occupy different positions in the two arrays.
     */
    public static final int[] styleablep2 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968627, 2130968630, 2130968675, 2130968676, 2130968677, 2130968756, 2130968901, 2130968905,
            2130968906, 2130968969, 2130968985, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969121, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969287, 2130969292, 2130969437, 2130969438, 2130969499,
            2130969506, 2130969511, 2130969525, 2130969834, 2130969836
    };

    public static final int[] styleableq2 = new int[] {
            2130969209, 2130969643
    };

    public static final int[] styleabler2 = new int[] {
            16842931, 2130969224, 2130969225, 2130969226, 2130969275, 2130969285, 2130969286
    };

    public static final int[] styleables2 = new int[] {
            2130968637, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968955,
            2130968956, 2130968957, 2130969385
    };

    public static final int[] styleablet2 = new int[] {
            2130968635, 2130968636, 2130968674, 2130968825, 2130968990, 2130969118, 2130969615, 2130969766
    };

    /**
     * A single entry. 2130969005 also appears in many larger arrays, including styleablea,
     * styleablek, styleabled0, styleablez2 and styleabler5.
     */
    public static final int[] styleableu2 = new int[] {
            2130969005
    };

    public static final int[] styleablev2 = new int[] {
            2130968816, 2130969005, 2130969044, 2130969045, 2130969133, 2130969595, 2130969599
    };

    public static final int[] styleablew2 = new int[] {
            2130968678, 2130968679
    };

    public static final int[] styleablez2 = new int[] {
            16842766, 2130968657, 2130968658, 2130968693, 2130969005, 2130969021, 2130969059, 2130969060,
            2130969133, 2130969145, 2130969376, 2130969520, 2130969545, 2130969578, 2130969586, 2130969595,
            2130969859
    };

    /**
     * One entry, equal to the first entry of styleablew2, which holds it together with the next
     * value, 2130968679.
     */
    public static final int[] styleableA2 = new int[] {
            2130968678
    };

    public static final int[] styleableC2 = new int[] {
            2130969199, 2130969298
    };

    public static final int[] styleableD2 = new int[] {
            2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110
    };

    public static final int[] styleableE2 = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969101, 2130969111, 2130969112, 2130969113,
            2130969841
    };

    public static final int[] styleableF2 = new int[] {
            16843017, 16843264, 2130969116
    };

    /**
     * Three entries. styleableK2 holds the same first and last values without 16842960, so their
     * shared value 16842961 sits at position 2 here but position 1 there.
     */
    public static final int[] styleableJ2 = new int[] {
            16842755, 16842960, 16842961
    };

    public static final int[] styleableK2 = new int[] {
            16842755, 16842961
    };

    public static final int[] styleableL2 = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] styleableM2 = new int[] {
            16843173, 16844052
    };

    public static final int[] styleableN2 = new int[] {
            2130968625, 2130968690, 2130968712, 2130968924, 2130968945, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969476, 2130969547, 2130969548, 2130969549, 2130969874
    };

    public static final int[] styleableO2 = new int[] {
            2130969323, 2130969324, 2130969325, 2130969478, 2130969480, 2130969481, 2130969484
    };

    public static final int[] styleableP2 = new int[] {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968947, 2130969117, 2130969437, 2130969439, 2130969832, 2130969834,
            2130969836
    };

    public static final int[] styleableQ2 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968947, 2130969117, 2130969437, 2130969439, 2130969834, 2130969836, 2130969876,
            2130969877, 2130969878, 2130969879, 2130969880
    };

    public static final int[] styleableR2 = new int[] {
            2130968947, 2130968985, 2130969117, 2130969207, 2130969439, 2130969499, 2130969501, 2130969502,
            2130969503, 2130969504, 2130969609, 2130969834
    };

    public static final int[] styleableS2 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968947, 2130969117, 2130969437, 2130969439, 2130969834, 2130969836, 2130969875,
            2130969876, 2130969877, 2130969878, 2130969879
    };

    public static final int[] styleableT2 = new int[] {
            2130969117, 2130969439, 2130969440, 2130969441, 2130969468, 2130969470, 2130969471, 2130969838,
            2130969839, 2130969840, 2130969868, 2130969869, 2130969870
    };

    /**
     * Has 76 entries, valid positions 0 to 75. Positions 0 to 8 are lower-band, and position 9
     * holds 2130968675.
     */
    public static final int[] styleableU2 = new int[] {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968675, 2130968676, 2130968677, 2130968756, 2130968905, 2130968906, 2130969121, 2130969229,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
            2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
            2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969287, 2130969292, 2130969375,
            2130969379, 2130969386, 2130969390
    };

    /**
     * Nine entries. The lower band takes positions 0 to 4, and 2130968974 at position 5 opens the
     * upper band.
     */
    public static final int[] styleableV2 = new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968974, 2130968979, 2130969381, 2130969594
    };

    public static final int[] styleableW2 = new int[] {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] styleableX2 = new int[] {
            2130969164, 2130969168
    };

    public static final int[] styleableY2 = new int[] {
            16843436, 16843437
    };

    public static final int[] styleableZ2 = new int[] {
            2130968650, 2130968651, 2130968652, 2130968653
    };

    public static final int[] styleablea3 = new int[] {
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331
    };

    public static final int[] styleableb3 = new int[] {
            16843296, 16843916, 2130969602, 2130969603, 2130969604, 2130969605
    };

    public static final int[] styleablei3 = new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968933,
            2130969005, 2130969146, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969545,
            2130969578, 2130969586, 2130969646, 2130969647, 2130969807
    };

    public static final int[] styleableD3 = new int[] {
            16842766, 2130968761, 2130969574, 2130969608
    };

    public static final int[] styleableI3 = new int[] {
            16843277, 2130968958, 2130968959, 2130968960, 2130968961, 2130969464, 2130969530, 2130969891,
            2130969892, 2130969893
    };

    public static final int[] styleableR3 = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130969180, 2130969192, 2130969193, 2130969200,
            2130969201, 2130969205
    };

    public static final int[] styleablec4 = new int[] {
            16843237, 2130968740, 2130968763, 2130968765, 2130968766, 2130968767, 2130968768, 2130969545,
            2130969578, 2130969586, 2130969637, 2130969646, 2130969647
    };

    public static final int[] styleabled4 = new int[] {
            16843015, 2130968718, 2130968720, 2130968722, 2130968723, 2130968728, 2130968755, 2130968770,
            2130969022, 2130969029, 2130969861
    };

    public static final int[] styleableo4 = new int[] {
            2130969638, 2130969639
    };

    public static final int[] styleablep4 = new int[] {
            2130968975, 2130968977, 2130968978, 2130968980, 2130969215
    };

    public static final int[] styleableq4 = new int[] {
            2130968728, 2130969861
    };

    /**
     * Its two values also appear next to each other in several larger arrays, such as styleablei0,
     * styleableK0, styleablec4 and styleablem7. Here they sit at positions 0 and 1.
     */
    public static final int[] styleablet4 = new int[] {
            2130969578, 2130969586
    };

    public static final int[] styleablew4 = new int[] {
            2130969769, 2130969770, 2130969771, 2130969825, 2130969826, 2130969827
    };

    public static final int[] styleablex4 = new int[] {
            16843958, 16844159, 2130969297
    };

    public static final int[] styleableB4 = new int[] {
            16842804, 16844159, 2130969297
    };

    public static final int[] styleableF4 = new int[] {
            2130968804, 2130969208
    };

    public static final int[] styleableG4 = new int[] {
            2130969317, 2130969319, 2130969458, 2130969655, 2130969791
    };

    public static final int[] styleableM4 = new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Has 23 entries. The lower band fills positions 0 to 12, ending at 16843375, and the upper
     * band starts at position 13 with 2130968593.
     */
    public static final int[] styleableN4 = new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968624, 2130968909,
            2130969152, 2130969153, 2130969466, 2130969592, 2130969815
    };

    public static final int[] styleableO4 = new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969519, 2130969648
    };

    public static final int[] styleableP4 = new int[] {
            2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396
    };

    public static final int[] styleableQ4 = new int[] {
            2130968627, 2130968630, 2130968985, 2130969436, 2130969438, 2130969499, 2130969523, 2130969524,
            2130969525, 2130969834
    };

    public static final int[] styleableR4 = new int[] {
            2130969469, 2130969472
    };

    public static final int[] styleableS4 = new int[] {
            2130968633, 2130968946, 2130969221, 2130969397, 2130969437, 2130969596
    };

    public static final int[] styleableT4 = new int[] {
            2130968962, 2130969222
    };

    public static final int[] styleableU4 = new int[] {
            2130969697, 2130969698, 2130969699
    };

    public static final int[] styleableV4 = new int[] {
            16843093, 16843097, 16843173, 2130969322, 2130969578
    };

    public static final int[] styleableb5 = new int[] {
            2130968657, 2130969005, 2130969178, 2130969179, 2130969184, 2130969185, 2130969189, 2130969190,
            2130969191, 2130969203, 2130969204, 2130969205, 2130969213, 2130969382
    };

    public static final int[] styleableq5 = new int[] {
            2130969124, 2130969187, 2130969384, 2130969478, 2130969484
    };

    /**
     * Has 35 entries, valid positions 0 to 34. Only positions 0 to 3 are lower-band values.
     */
    public static final int[] styleabler5 = new int[] {
            16842931, 16842964, 16842973, 16843039, 2130968696, 2130968977, 2130968978, 2130968996,
            2130969005, 2130969124, 2130969179, 2130969181, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969202, 2130969205, 2130969206, 2130969382, 2130969578, 2130969586, 2130969649, 2130969650,
            2130969651, 2130969652, 2130969816
    };

    public static final int[] styleables5 = new int[] {
            2130968801, 2130969696
    };

    public static final int[] styleablet5 = new int[] {
            2130968638, 2130968982, 2130968983, 2130968984, 2130969296, 2130969371, 2130969378, 2130969442,
            2130969462, 2130969474, 2130969546, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
            2130969817, 2130969818, 2130969819
    };

    public static final int[] styleableu5 = new int[] {
            16843126, 16843465, 2130969475
    };

    public static final int[] styleablev5 = new int[] {
            2130969634
    };

    public static final int[] styleablew5 = new int[] {
            16842972, 16843551, 2130969263, 2130969437, 2130969872
    };

    /**
     * One entry. The same value is position 1 of styleableE1.
     */
    public static final int[] styleablex5 = new int[] {
            2130969354
    };

    public static final int[] styleablez5 = new int[] {
            2130969388, 2130969863
    };

    public static final int[] styleableA5 = new int[] {
            2130969477, 2130969483
    };

    public static final int[] styleableB5 = new int[] {
            16842948, 16842987, 16842993, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969223, 2130969544, 2130969614, 2130969625
    };

    public static final int[] styleableC5 = new int[] {
            2130969173
    };

    public static final int[] styleableD5 = new int[] {
            2130968685
    };

    public static final int[] styleableF5 = new int[] {
            16842804, 16843087, 16843088, 2130968963, 2130968965, 2130969005, 2130969115, 2130969134,
            2130969458, 2130969646, 2130969647, 2130969789
    };

    /**
     * Has 27 entries. Positions 0 to 6 are lower-band, and position 7 holds 2130968628.
     */
    public static final int[] styleableG5 = new int[] {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968628, 2130968629,
            2130968640, 2130968806, 2130968899, 2130968964, 2130969120, 2130969124, 2130969134, 2130969154,
            2130969220, 2130969526, 2130969527, 2130969559, 2130969560, 2130969561, 2130969653, 2130969662,
            2130969860, 2130969873
    };

    public static final int[] styleableH5 = new int[] {
            2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935, 2130968936,
            2130968937, 2130968938
    };

    public static final int[] styleableS5 = new int[] {
            2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969578,
            2130969586, 2130969646, 2130969647
    };

    public static final int[] styleableT5 = new int[] {
            16843039, 16843040, 16843840, 2130968657, 2130968680, 2130968927, 2130969578, 2130969586
    };

    /**
     * Has 25 entries. The lower band covers positions 0 to 4, and position 5 holds 2130969122.
     */
    public static final int[] styleableZ5 = new int[] {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969122, 2130969123, 2130969211, 2130969212,
            2130969389, 2130969767, 2130969768, 2130969772, 2130969773, 2130969774, 2130969778, 2130969779,
            2130969780, 2130969784, 2130969785, 2130969786, 2130969821, 2130969822, 2130969823, 2130969828
    };

    public static final int[] styleablea6 = new int[] {
            2130969611, 2130969612, 2130969613
    };

    public static final int[] styleableb6 = new int[] {
            16843039, 2130968614, 2130968631, 2130968654, 2130968657, 2130968658, 2130969005, 2130969372,
            2130969578, 2130969586
    };

    public static final int[] styleablem6 = new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969514
    };

    public static final int[] styleablen6 = new int[] {
            16842960, 2130968907
    };

    /**
     * Same contents as styleableh, but a distinct array object, so a comparison by identity tells
     * them apart.
     */
    public static final int[] styleableo6 = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * A single value, shared with the second position of styleablei and the first position of
     * styleablej.
     */
    public static final int[] styleablep6 = new int[] {
            16843161
    };

    public static final int[] styleableq6 = new int[] {
            2130968966
    };

    public static final int[] styleabler6 = new int[] {
            16843044, 16843045, 16843074, 2130969597, 2130969618, 2130969663, 2130969664, 2130969666,
            2130969775, 2130969776, 2130969777, 2130969820, 2130969830, 2130969831
    };

    /**
     * One entry. The value also closes styleabled4 and styleableq4.
     */
    public static final int[] styleables6 = new int[] {
            2130969861
    };

    public static final int[] styleablet6 = new int[] {
            16842754, 16842994, 16843087
    };

    /**
     * Has 27 entries, all upper-band, and mostly consecutive from 2130969667. The run skips
     * 2130969689 and 2130969692.
     */
    public static final int[] styleableu6 = new int[] {
            2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674,
            2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
            2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969690, 2130969691,
            2130969693, 2130969694, 2130969695
    };

    public static final int[] styleableW6 = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969102, 2130969112, 2130969700, 2130969755
    };

    public static final int[] styleablek7 = new int[] {
            2130969750
    };

    /**
     * Has 72 entries, valid positions 0 to 71. This matches the largest scalar constant, indexE8 =
     * 71. Positions 0 to 6 are lower-band, and position 7 holds 2130968701.
     */
    public static final int[] styleablem7 = new int[] {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968701, 2130968702,
            2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
            2130968711, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969023,
            2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969035,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969507, 2130969508, 2130969509,
            2130969516, 2130969517, 2130969518, 2130969578, 2130969586, 2130969627, 2130969628, 2130969629,
            2130969630, 2130969631, 2130969632, 2130969633, 2130969659, 2130969660, 2130969661
    };

    public static final int[] styleableF8 = new int[] {
            16842804, 2130969019, 2130969020
    };

    /**
     * Has 30 entries, valid positions 0 to 29. Positions 0 and 1 are lower-band, and positions 5
     * to 10 repeat the six consecutive values that styleablea holds at positions 3 to 8.
     */
    public static final int[] styleableJ8 = new int[] {
            16842927, 16843072, 2130968719, 2130968814, 2130968815, 2130968910, 2130968911, 2130968912,
            2130968913, 2130968914, 2130968915, 2130969316, 2130969318, 2130969373, 2130969382, 2130969456,
            2130969457, 2130969514, 2130969654, 2130969656, 2130969657, 2130969790, 2130969795, 2130969796,
            2130969797, 2130969798, 2130969799, 2130969800, 2130969803, 2130969804
    };

    /**
     * Eight entries. Only the last, at position 7, is upper-band.
     */
    public static final int[] styleableK8 = new int[] {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657
    };

    public static final int[] styleableL8 = new int[] {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969832
    };

    public static final int[] styleableM8 = new int[] {
            16842960, 2130968646, 2130968903, 2130968904, 2130969000, 2130969222, 2130969434, 2130969499,
            2130969626, 2130969833, 2130969835
    };

    public static final int[] styleableN8 = new int[] {
            2130968907, 2130969539, 2130969540, 2130969541, 2130969542
    };

    public static final int[] styleableO8 = new int[] {
            16842752, 16842970, 2130969479, 2130969482, 2130969765
    };

    public static final int[] styleableP8 = new int[] {
            16842964, 2130968657, 2130968658
    };

    /**
     * One entry, the same value that opens styleablem2, styleablen2, styleablep2 and styleableU2.
     */
    public static final int[] styleableQ8 = new int[] {
            16842948
    };

    /**
     * Three lower-band entries, valid positions 0 to 2. Its middle value, 16842994, also opens
     * styleablet6.
     */
    public static final int[] styleableR8 = new int[] {
            16842960, 16842994, 16842995
    };

}
