// Stand-in for GMS tasks' Task: an operation that has already succeeded (the stand-ins only make
// such tasks), so success listeners are called at once and failure listeners never.
package com.google.android.gms.tasks;

public final class Task<TResult> {

    private final TResult result;

    private Task(TResult result) {
        this.result = result;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
