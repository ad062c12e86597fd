package com.books.store;

/**
 * App-wide store object injected into every BaseFragment; it holds no state of its own.
 */
public class BookStore {
}
