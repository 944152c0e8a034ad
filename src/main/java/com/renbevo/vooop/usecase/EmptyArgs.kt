package com.renbevo.vooop.usecase

/**
 * empty arguments presenter for UseCase use when you do not need to send arguments
 * */
class EmptyArgs
