/*
 * Singleton two-argument lambda that refreshRegions hands to Observable.zip as the combiner;
 * invoke casts both arguments to List and passes them to mergeLists.
 */
package app.restaurantlist;

import kotlinfunctions.Function2Callback;

import kotlinsupport.KotlinLambda;

import java.util.List;

final class EmptyListMerger extends KotlinLambda implements Function2Callback {

    public static final EmptyListMerger INSTANCE = new EmptyListMerger();

    EmptyListMerger() {
        super(2);
    }

    // Always null: only the completion of both sources matters to the caller.
    public final Object mergeLists(List listA, List listB) {
        return null;
    }

    @Override
    public Object invoke(Object args1, Object args2) {
        return mergeLists(
            (List) args1,
            (List) args2
        );
    }

}
