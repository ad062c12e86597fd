package com.app.data;

/**
 * Built with nothing and holds nothing.
 */
public class ColorLoader {
}
