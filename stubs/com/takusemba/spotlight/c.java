package com.takusemba.spotlight;

/**
 * Stands in for Spotlight's target listener (not served), under its short name: a(target) when the
 * target is shown, b(target) when it is closed.
 */
public interface c<T> {
    void a(T target);

    void b(T target);
}
