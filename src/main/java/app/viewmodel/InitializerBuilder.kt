/*
 * Collects one initializer lambda per ViewModel class and turns them into a single
 * ViewModelProvider.Factory built from the library's InitializerViewModelFactory. The suppression
 * on this line is what allows that type to be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // lifecycle 2.6.2 keeps InitializerViewModelFactory internal
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer

import kotlin.reflect.KClass

class InitializerBuilder {

    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        // The KClass is converted to a Java Class, which is the form ViewModelInitializer takes.
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the list, so initializers added after build do not reach a factory
        // that was already returned.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }

}
