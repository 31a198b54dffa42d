/*
 * Plain data record of four int fields with an empty constructor.
 */
package paint;

/**
 * A class inner to the Scanline algorithm, to aid in the filling of lines
 *
 *
 */
    class Segment 
    {
        public Segment() {}
        
        public int y, xl, xr, dy;
    }
