package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Инициализатор компонента приложения.
 *
 * Метод dependencies() возвращает инициализаторы, от которых зависит компонент,
 * метод create(Context) создаёт и возвращает сам компонент.
 */
public interface Initializer<T> {
    /**
     * Создаёт и возвращает компонент.
     */
    T create(Context context);

    /**
     * Инициализаторы, от которых зависит компонент.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
