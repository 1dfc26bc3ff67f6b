// Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1), which is not served: the marker for activities and fragments that are never adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
