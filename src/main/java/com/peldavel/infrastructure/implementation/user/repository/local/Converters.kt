package com.peldavel.infrastructure.implementation.user.repository.local
